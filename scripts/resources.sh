#!/bin/bash
# Build step (run by Maven in generate-sources): puts each unpacked AAR's classes on the class path
# and runs Debian's aapt over the app's and the AARs' resources, giving R classes for norrizo.app and
# every library package with resources, and the resource APK that Robolectric reads.
set -euo pipefail
base=$1
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/generated-sources/r" "$base/src/main/assets"
res=()
packages=()
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  if [ "$a" -nt "$d" ]; then
    rm -rf "$d" && unzip -qo "$a" -d "$d"
    # Debian's aapt refuses a format on a framework attribute that a library's styleable re-declares
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} + 2>/dev/null || true
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
packages+=(com.wefika.calendar)
extra=$(IFS=:; echo "${packages[*]}")
# Debian's aapt knows no res/navigation: the graphs go in as xml resources (references
# @navigation/x become @xml/x in a staged copy of res), and R gets a navigation class below.
appres=$t/res-app
rm -rf "$appres" && cp -r "$base/src/main/res" "$appres"
navs=()
if [ -d "$appres/navigation" ]; then
  mkdir -p "$appres/xml"
  for f in "$appres"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); cp "$f" "$appres/xml/"; done
  rm -r "$appres/navigation"
  { grep -rl '@navigation/' "$appres" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$appres" "${res[@]}" \
  -A "$base/src/main/assets" -I "$framework" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" 2>&1 | { grep -v 'nothing matches overlay file' || true; }
status=${PIPESTATUS[0]}
if [ "$status" = 0 ] && [ ${#navs[@]} -gt 0 ]; then
  r=$t/generated-sources/r/norrizo/app/R.java
  {
    echo "    public static final class navigation {"
    for n in "${navs[@]}"; do sed -n '/public static final class xml {/,/^    }/p' "$r" | grep -m1 -E "^        public static final int $n=" || true; done
    echo "    }"
  } > "$t/navigation-class.txt"
  awk -v f="$t/navigation-class.txt" '/^    public static final class xml \{/ { while ((getline l < f) > 0) print l } { print }' "$r" > "$r.tmp"
  mv "$r.tmp" "$r"
fi
exit "$status"
