#!/usr/bin/env bash
# Unpacks the aar libraries that Maven copied into target/aar, puts their classes on the class
# path (main ones in target/classes, test-only ones in target/aar/test-classes), then makes R and the
# resource apk (target/resources.ap_, read by Robolectric) with aapt.
set -euo pipefail
cd "$(dirname "$0")/../../target"
res=() pkgs=()
for scope in main test; do
    classes=classes
    [ $scope = test ] && classes=aar/test-classes
    for aar in aar/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e "aar/main/$name.aar" ] && continue
        dir=aar/unpacked/$name
        rm -rf "$dir" && mkdir -p "$dir" $classes
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
        [ $scope = main ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is src/main/java/androidx/cardview/R.java.
        [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
    done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
