: stand-in for the 3D viewer: prints the variant it applies
echo Teinte Blanc Glacier OV
