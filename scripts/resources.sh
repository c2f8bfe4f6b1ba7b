#!/usr/bin/env bash
# Runs in generate-sources: unpacks each AAR Maven copied to target/aar, puts its classes.jar on the class path (target/classes)
# and compiles the app's and the libraries' resources with Debian's aapt into the R classes and the
# resource apk that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/generated-sources/r target/aar-res
res=()
packages=()
for file in target/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar="target/aar/$name"
  rm -rf "$aar"
  unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ]; then
    unzip -qo "$aar/classes.jar" -d target/classes 
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf "target/aar-res/$name"
    cp -r "$aar/res" "target/aar-res/$name"
    # aapt v1 refuses <id name="..."/> in values.
    grep -rl '<id ' "target/aar-res/$name" | xargs -r sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' || true
    res+=(-S "target/aar-res/$name")
  fi
  packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I "$framework" -F target/resources.ap_
