: stand-in for the 3D viewer: prints the variant it applies
echo Moteur 2.0dCi 180
