#!/usr/bin/env bash
# Run by the pom in generate-sources: copies the sources less the left-out list, unpacks the AARs'
# classes onto the class path, links the resources with Debian's aapt (R.java and the resource apk)
# and tells Robolectric where they are. Env: BASEDIR TARGET APP_PACKAGE EXTRA_R_PACKAGES FRAMEWORK_RES
set -euo pipefail
cd "$BASEDIR"

# 1. sources: src/main/java less every path named in left-out.txt ('#' lines are the reasons)
rm -rf "$TARGET/src-included"; mkdir -p "$TARGET/src-included"
cp -rp src/main/java/. "$TARGET/src-included/"
{ grep -v '^\s*\(#\|$\)' left-out.txt || true; } | awk '{print $1}' | while IFS= read -r p; do rm -rf "$TARGET/src-included/$p"; done

# 2. AARs: explode when their set changes; classes go straight into the class directories
explode() { # $1 = main|test, $2 = class dir
  local stamp="$2/META-INF/aar-$1.txt" now
  now=$(ls "$TARGET/aar/$1" 2>/dev/null | sort | tr '\n' ' ')
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$now" ] && return 0
  rm -rf "$TARGET/aar/x-$1" "$2"; mkdir -p "$TARGET/aar/x-$1" "$2/META-INF"
  for aar in "$TARGET/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$TARGET/aar/x-$1/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'module-info.class' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ]; then # three aapt2-isms that aapt 10 can't read
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; s/(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  done
  echo "$now" > "$stamp"
}
explode main "$TARGET/classes"
explode test "$TARGET/test-classes"

# 3. aapt: R for the app, the R packages the code imports and every library with resources
ap="$TARGET/resources.ap_"
if [ ! -f "$ap" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml src/main/assets pom.xml -newer "$ap" 2>/dev/null | head -1)" ]; then
  pkgs="$EXTRA_R_PACKAGES"; sdirs=(-S src/main/res)
  for d in $(ls -d "$TARGET"/aar/x-main/*/ | sort); do
    [ -d "$d/res" ] || continue
    sdirs+=(-S "$d/res")
    if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
      p=$(grep -oP '(<manifest\b[^>]*?|^\s*)\bpackage="\K[^"]+' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs="$pkgs:$p"
    fi
  done
  assets=src/main/assets; [ -d "$assets" ] || { assets="$TARGET/empty-assets"; mkdir -p "$assets"; }
  rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
  if ! aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "${pkgs#:}" \
      -J "$TARGET/generated-sources/r" --output-text-symbols "$TARGET/generated-sources/r" \
      -M src/main/AndroidManifest.xml "${sdirs[@]}" -A "$assets" -I "$FRAMEWORK_RES" -F "$ap.tmp" 2> "$TARGET/aapt.log"; then
    cat "$TARGET/aapt.log" >&2; echo "aapt failed" >&2; exit 1
  fi
  mv "$ap.tmp" "$ap"
fi

# 4. Robolectric reads the resource apk and manifest from here
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$ap
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
P
