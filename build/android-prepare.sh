#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources). Does what the Android Gradle
# plugin would do for a unit-test build:
#   1. unpack every AAR that Maven resolved (Maven puts no AAR on a class path by itself);
#      classes.jar + libs/*.jar of compile/runtime AARs  -> target/classes
#      classes.jar + libs/*.jar of test-scope AARs       -> target/test-classes
#   2. aapt2 compile: app res/ and the res/ of every compile/runtime AAR, unchanged
#      (-> target/aapt2/*.zip, one archive of .flat files per res/ directory);
#      aapt2 link: all of them as -R overlays (app last = highest priority) into
#      target/resources.ap_, plus R.java for the app package, for each AAR package and for
#      the extra app packages (-> target/generated-sources/r)
#   3. write com/android/tools/test_config.properties so Robolectric finds manifest/res/assets.
#   4. R2 copies of R (ButterKnife's convention) for the packages in $7;
#   5. the source tree the compilers read: target/app-src links every file of src/main/java but
#      those that the pom's list of excluded files names (a path, or a folder ending in /).
#
# Arguments (all absolute):
#   $1 basedir  $2 build dir  $3 ':'-separated main AARs  $4 ':'-separated test AARs
#   $5 ':'-separated extra app packages (may be empty)
#   $6 optional --stable-ids file (name = id lines); empty = pin only with res/values/public.xml
#   $7 ':'-separated packages that get an R2   $8 whitespace-separated files left out of the build
set -euo pipefail

BASEDIR=$1; TARGET=$2; MAIN_AARS=$3; TEST_AARS=$4; EXTRA_APP_PKGS=${5:-}; STABLE_IDS=${6:-}
R2_PKGS=${7:-}; EXCLUDED=${8:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
command -v "$JAR" >/dev/null || JAR=jar

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: run build/install-tools.sh (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: run build/install-tools.sh" >&2; exit 1; }

AARS_DIR=$TARGET/aars
FLAT=$TARGET/aapt2
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
rm -rf "$AARS_DIR" "$FLAT" "$GEN"
mkdir -p "$AARS_DIR" "$FLAT" "$GEN" "$CLASSES" "$TEST_CLASSES"

# extract <zip> <dir>: unzip when installed (fast), else the JDK's jar tool (one JVM per call)
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

# unpack <aar> <dir> <classes-dest>   (no rewriting of the AAR's res/: aapt2 reads it as AGP wrote it)
unpack() {
  extract "$1" "$2"
  for j in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$j" ] && extract "$j" "$3"
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}

LIB_FLATS=()   # compiled AAR res, in Maven resolution order (first = highest library priority)
PKGS=()
n=0
IFS=':' read -r -a main_list <<< "$MAIN_AARS"
for aar in "${main_list[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  name=$(printf '%02d' $n)-$(basename "$aar" .aar)
  dir=$AARS_DIR/main/$name
  unpack "$aar" "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$FLAT/$name.zip"
    LIB_FLATS+=("$FLAT/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
IFS=':' read -r -a test_list <<< "$TEST_AARS"
for aar in "${test_list[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  unpack "$aar" "$AARS_DIR/test/$(printf '%02d' $n)-$(basename "$aar" .aar)" "$TEST_CLASSES"
done

"$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$FLAT/app.zip"

EXTRA=$(printf '%s\n' "${PKGS[@]}" $(tr ':' ' ' <<< "$EXTRA_APP_PKGS") | sort -u | paste -sd: -)

# -R overlays: the LAST one given wins a conflict, so the libraries go in reverse resolution order
# and the app's res/ goes last (same priorities as the aapt1 recipe: app > 1st AAR > 2nd AAR ...).
# --auto-add-overlay lets overlays add new resources (every resource here comes from an overlay).
OVERLAYS=()
for (( i=${#LIB_FLATS[@]}-1; i>=0; i-- )); do OVERLAYS+=(-R "${LIB_FLATS[$i]}"); done
OVERLAYS+=(-R "$FLAT/app.zip")

OPT_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && OPT_ARGS+=(-A "$BASEDIR/src/main/assets")
[ -n "$STABLE_IDS" ] && OPT_ARGS+=(--stable-ids "$STABLE_IDS")

# --java + --extra-packages: R.java for the manifest package plus one identical copy per package.
# --no-version-vectors: keep vector drawables as they are (AGP does so with support vector drawables).
# --emit-ids / --output-text-symbols: name=id list (input format of --stable-ids) and R.txt, for reference.
set -x
"$AAPT2" link -o "$TARGET/resources.ap_" \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  --java "$GEN" \
  --extra-packages "$EXTRA" \
  --auto-add-overlay --no-version-vectors \
  --emit-ids "$FLAT/ids.txt" --output-text-symbols "$FLAT/R.txt" \
  "${OPT_ARGS[@]}" \
  "${OVERLAYS[@]}"
{ set +x; } 2>/dev/null

mkdir -p "$TEST_CLASSES/com/android/tools"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -n 1)
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$BASEDIR/src/main/assets
android_custom_package=$APP_PKG
EOF
for pkg in $(tr ':' ' ' <<< "$R2_PKGS"); do
  dir=$GEN/${pkg//.//}
  sed 's/\bclass R\b/class R2/; s/\bR()/R2()/' "$dir/R.java" > "$dir/R2.java"
done

SRC=$TARGET/app-src
rm -rf "$SRC"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
  awk -v ex="$EXCLUDED" 'BEGIN { n = split(ex, e, /[ \t\n]+/) }
    { for (i = 1; i <= n; i++) if (e[i] != "" && ($0 == e[i] || (e[i] ~ /\/$/ && index($0, e[i]) == 1))) next; print }' |
  while read -r f; do mkdir -p "$SRC/$(dirname "$f")"; ln -s "$BASEDIR/src/main/java/$f" "$SRC/$f"; done
echo "android-prepare: $(find "$SRC" -type l | wc -l) source files in the build"
echo "android-prepare: $n AARs unpacked, ${#LIB_FLATS[@]} AAR res/ + app res/ compiled with aapt2, R for $(( $(tr ':' '\n' <<< "$EXTRA" | wc -l) + 1 )) packages, resources.ap_ written"
