: stand-in for the 3D viewer: prints the variant it applies
echo Harmonie Cuir rouge/noir
