#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unzips each AAR once into target/aar/, puts its classes into target/classes and rewrites
#     the aapt2-only XML of its res/ for Debian's aapt (v1);
#  2. links the compiled sources into target/sources: src/main/java and stubs/java, less the files
#     that README.md lists under "Files outside the build";
#  3. runs aapt: R.java into target/generated-sources/aapt, resources into target/aapt/resources.ap_;
#  4. builds the key-store stand-in (stubs/keys/keys.c) into target/jni/libkeys.so.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aar-files"; unz="$target/aar"; classes="$target/classes"
mkdir -p "$unz" "$classes" "$target/generated-sources/aapt" "$target/aapt" "$target/jni"

for f in "$aars"/*.aar; do
  name="$(basename "$f" .aar)"; dir="$unz/$name"
  if [ ! -f "$dir/.unzipped" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.unzipped" "$dir/.stale"
  fi
  if [ -f "$dir/.stale" ] || [ ! -f "$classes/.aar-$name" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
    done
    rm -f "$dir/.stale"; touch "$classes/.aar-$name"
  fi
done

# Sources: every file of src/main/java and stubs/java, less the README's list.
src="$target/sources"; rm -rf "$src"; mkdir -p "$src"
excluded="$target/excluded-sources.txt"
sed -n '/<!-- outside-build:begin -->/,/<!-- outside-build:end -->/p' "$base/README.md" \
  | grep -o '^- `[^`]*`' | sed -E 's/^- `([^`]*)`/\1/' > "$excluded" || true
(cd "$base" && for d in src/main/java stubs/java; do [ -d "$d" ] && find "$d" -type f \( -name '*.java' -o -name '*.kt' \); done; true) \
  | sort | while read -r f; do
    skip=0
    while read -r e; do
      [ -z "$e" ] && continue
      case "$f" in "$e"|"$e"/*) skip=1; break;; esac
    done < "$excluded"
    # Linked by package path (src/main/java/a/B.java as a/B.java), as Kotlin looks Java classes up.
    rel="${f#src/main/java/}"; rel="${rel#stubs/java/}"
    if [ "$skip" = 0 ]; then mkdir -p "$src/$(dirname "$rel")"; ln -s "$base/$f" "$src/$rel"; fi
  done

# Resources: app res first, then every AAR's res (overlays), R for each package that has one.
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml"
      -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res")
pkgs=()
for dir in $(ls -d "$unz"/*/ | sort); do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]*)"/\1/')")
  fi
done
pkgs+=(com.elnofen.pickerandroid.photopicker)
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
aapt "${args[@]}" -J "$target/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/aapt/resources.ap_"

# Key-store stand-in (JNI).
jdk="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$target/jni/libkeys.so" "$base/stubs/keys/keys.c"
