#!/usr/bin/env bash
# Turns the AAR files (target/aars/{main,test}/<groupId>.<artifactId>.aar, copied there by
# maven-dependency-plugin:copy-dependencies) into what a plain Maven build can use:
#   1. classes.jar (+ libs/*.jar) of every main AAR  -> target/classes
#      classes.jar of every test-only AAR             -> target/aar-test-classes
#   2. aapt: app res + every AAR's res -> R.java for the app package and, via
#      --extra-packages, for each AAR package whose R.txt is not empty
#      (target/generated-sources/r), and a resource apk for Robolectric
#      (target/robolectric/resources.ap_)
#   3. com/android/tools/test_config.properties for Robolectric
#      (target/generated-test-resources/robolectric)
# Needs: bash, the JDK's jar tool (no unzip needed), Debian's aapt + android-framework-res.
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=${APP_PACKAGE:-com.teldaren}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
command -v "$JAR" >/dev/null 2>&1 || JAR=jar

command -v "$AAPT" >/dev/null 2>&1 || { echo "android-aars.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-aars.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # $1 = jar, $2 = destination directory
  mkdir -p "$2"
  (cd "$2" && "$JAR" xf "$1")
  rm -rf "$2/META-INF/MANIFEST.MF"
}

# ---- 0. unpack each AAR into target/aars/{main,test}/<groupId>.<artifactId>/ ------------
for f in "$TARGET"/aars/main/*.aar "$TARGET"/aars/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}; rm -rf "$d"; extract "$f" "$d"
done

# ---- 1. classes ---------------------------------------------------------------------
mkdir -p "$TARGET/classes" "$TARGET/aar-test-classes"
for d in "$TARGET"/aars/main/*/; do
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$TARGET/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$TARGET/classes"; done
done
if [ -d "$TARGET/aars/test" ]; then
  for d in "$TARGET"/aars/test/*/; do
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$TARGET/aar-test-classes"
  done
fi

# ---- 2. resources ----------------------------------------------------------------------
RES_ARGS=(-S "$APP_RES")
PACKAGES=()
for d in "$TARGET"/aars/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PACKAGES+=("$pkg")
  fi
done
# (support-vector-drawable and animated-vector-drawable share android.support.graphics.drawable)
# the former getui module's R (NoticeActivity, GeTuiIntentService)
PACKAGES+=("com.teldaren.push.getui")
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

R_DIR=$TARGET/generated-sources/r
APK=$TARGET/robolectric/resources.ap_
rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$(dirname "$APK")"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" --extra-packages "$EXTRA" \
  -J "$R_DIR" -F "$APK"

# ---- 3. Robolectric build-system properties -------------------------------------------
PROPS_DIR=$TARGET/generated-test-resources/robolectric/com/android/tools
mkdir -p "$PROPS_DIR"
cat > "$PROPS_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
echo "android-aars.sh: $(ls -d "$TARGET"/aars/main/*/ | wc -l) AARs, R for $APP_PACKAGE + $(echo "$EXTRA" | tr : '\n' | wc -l) library packages, $APK"
