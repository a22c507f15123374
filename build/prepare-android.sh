#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aar on the class path (their classes.jar and libs/*.jar
# unzipped into target/classes), rewrites the support-library ones to AndroidX with Jetifier, and
# compiles the app's and the AARs' resources with aapt into R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
JETIFY="dagger-android-support- material-1.2.5 library-2.4.1.1"
mkdir -p "$T/classes" "$T/aar-x" "$T/generated-sources/r"
res=()
pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/aar-x/$name"
  if [ ! -d "$out" ]; then
    src="$aar"
    for j in $JETIFY; do
      case "$name" in "$j"*)
        java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$T/aar-x/$name-jetified.aar"
        src="$T/aar-x/$name-jetified.aar";;
      esac
    done
    unzip -q -o "$src" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    rm -f "$T/classes/module-info.class"
  fi
  [ -d "$out/res" ] && res+=(-S "$out/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
pkgs+=(com.alrino.eatmubaraklibrary)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
# The tree holds its own pk.jalnonix.Manifest (permission names); aapt writes one for every package.
find "$T/generated-sources/r" -name Manifest.java -delete
