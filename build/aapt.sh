#!/bin/bash
# Unpacks the AARs copied by maven-dependency-plugin, puts their classes on the class path and
# runs aapt once over the app's resources and theirs, making R and target/resources.ap_.
set -e
base="$1"; target="$2"
aar="$target/aar"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
packages=(); resdirs=()
for scope in main test; do
  for f in "$aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    [ $scope = test ] && [ -e "$aar/main/$(basename "$f")" ] && continue
    name=$(basename "$f" .aar); dir="$aar/$name"
    if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$f")
      if [ -f "$dir/classes.jar" ]; then
        if [ $scope = main ]; then out="$target/classes"; else out="$target/test-classes"; fi
        (cd "$out" && jar xf "$dir/classes.jar")
      fi
    fi
    if [ $scope = main ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
      [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
    fi
  done
done
ap="$target/resources.ap_"
if [ -f "$ap" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$aar" -newer "$ap" -print -quit 2>/dev/null)" ] \
   && [ -d "$target/generated-sources/r/com" ]; then
  exit 0
fi
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$ap"
