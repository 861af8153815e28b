#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. links what is in the build (the pom's in.build list) into target/src-in, the source root;
#  2. unpacks the AARs that maven-dependency-plugin copied: classes into target/classes (main) or
#     target/test-classes (test only), resources into target/aar/<name>;
#  3. runs Debian's aapt over src/main/res and the AARs' res: R.java files and target/app.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"

# 1. sources
rm -rf "$t/src-in"; mkdir -p "$t/src-in"
link() { # link every source file under $1 into target/src-in/$2
  (cd "$1" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
    mkdir -p "$t/src-in/$2/$(dirname "$f")"
    ln -sf "$1/$f" "$t/src-in/$2/$f"
  done
}
for p in $1; do
  case "$p" in
    stubs) for d in "$base"/stubs/*/; do link "${d%/}" .; done ;;
    stubs/*) link "$base/$p" . ;;
    *) if [ -d "$base/src/main/java/$p" ]; then link "$base/src/main/java/$p" "$p"
       else mkdir -p "$t/src-in/$(dirname "$p")"; ln -sf "$base/src/main/java/$p" "$t/src-in/$p"; fi ;;
  esac
done

# 2. AARs
mkdir -p "$t/classes" "$t/test-classes" "$t/aar"
stamp=$(ls "$t/aars/all" | sort | md5sum | cut -c1-32)
if [ "$(cat "$t/classes/.aars" 2>/dev/null)" != "$stamp" ] || [ "$(cat "$t/test-classes/.aars" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$t/aar"; mkdir -p "$t/aar"
  for a in "$t"/aars/all/*.aar; do
    n=$(basename "$a" .aar); d="$t/aar/$n"
    unzip -qo "$a" -d "$d"
    if [ -f "$t/aars/main/$n.aar" ]; then out="$t/classes"; else out="$t/test-classes"; touch "$d/.test-only"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    # aapt v1 knows neither aapt2's bare <id> nor android:lStar (framework-res is API 29)
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>##g' -e 's# android:lStar="[^"]*"##g' \
        -e 's#<item name="android:lStar">[^<]*</item>##g'
    fi
  done
  rm -f "$t/classes/module-info.class" "$t/test-classes/module-info.class"
  echo "$stamp" > "$t/classes/.aars"; echo "$stamp" > "$t/test-classes/.aars"
fi

# 3. R and the resource table
gen="$t/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
args=(); pkgs=()
for d in "$t"/aar/*/; do
  [ -f "$d/.test-only" ] && continue
  [ -d "$d/res" ] && args+=(-S "${d%/}/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${args[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/app.ap_"
find "$gen" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^(\s*)public static (final )?int (\w+)_lStar\s*=\s*([^;]+);#&\n\1public static \2int \3_android_lStar = \4;#'

# 4. Robolectric's resource config
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=org.landato.mansionhouse
EOF
