#!/usr/bin/env bash
# Android build step for plain Maven (run by exec-maven-plugin in generate-sources).
# Needs Debian's aapt + android-framework-res (apt-get install aapt android-framework-res).
# Input : $TARGET/aar-files/*.aar  (maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Output: 1. every aar's classes.jar + libs/*.jar unpacked into $TARGET/classes
#         2. aapt (v1): $TARGET/resources.ap_ , R.java for the app package (all ids) and, per library
#            package, an R.java holding only that library's symbols (its R.txt) with the app's final ids
#         3. $TARGET/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AARS="$TARGET/aars"; CLASSES="$TARGET/classes"; GEN="$TARGET/generated-sources/r"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"; RES="$BASEDIR/src/main/res"; ASSETS="$BASEDIR/src/main/assets"
APK="$TARGET/resources.ap_"; SYMBOLS="$TARGET/r-symbols"; STAGED="$TARGET/res-staged"
TESTCFG="$TARGET/test-classes/com/android/tools/test_config.properties"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$AARS" "$CLASSES" "$GEN" "$SYMBOLS" "$(dirname "$TESTCFG")"

# --- 0. stage the sources: src/main/java less the files named in tools/build-excludes.txt ---------
SRCSTAGE="$TARGET/src-main"; EXCLUDES="${EXCLUDES:-$BASEDIR/tools/build-excludes.txt}"
rm -rf "$SRCSTAGE"; mkdir -p "$SRCSTAGE"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | grep -vxF -f <(grep -v '^#' "$EXCLUDES" 2>/dev/null; echo '#none#') \
  | while read -r f; do mkdir -p "$SRCSTAGE/$(dirname "$f")"; ln -s "$BASEDIR/src/main/java/$f" "$SRCSTAGE/$f"; done

# --- 1. unpack aars; classes -> target/classes ------------------------------------------------
for aar in "$TARGET"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$AARS/$name"; mark="$CLASSES/META-INF/aar/$name"
  if [ ! -f "$mark" ] || [ "$aar" -nt "$mark" ]; then
    rm -rf "$dir"; mkdir -p "$dir" "$(dirname "$mark")"
    unzip -qqo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d "$CLASSES" || [ $? -eq 11 ]; fi
    done
    touch "$mark"
  fi
done

# --- 2. resources ---------------------------------------------------------------------------
declare -A rtxt_libs=(); extra=(); lib_res=()
while read -r dir; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  { [ -z "$pkg" ] || [ "$pkg" = "$APP_PACKAGE" ]; } && continue
  has_res=; [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && has_res=1 && lib_res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then rtxt_libs[$pkg]+="$dir/R.txt "
  elif [ ! -f "$dir/R.txt" ] && [ -n "$has_res" ]; then extra+=("$pkg"); fi
done < <(find "$AARS" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | sort)
asset_args=(); [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
extra_args=(); [ ${#extra[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")

# re-run aapt only when an input is newer than the apk
if [ ! -f "$APK" ] || [ -n "$(find "$MANIFEST" "$RES" "$AARS" "${asset_args[@]:1}" -newer "$APK" -print -quit)" ]; then
  # stage app res for aapt1: (a) it has no 'navigation' type -> navigation/*.xml go to xml/ and
  # @navigation/ refs become @xml/; (b) it rejects forward @id/ refs (aapt2 accepts them) -> @+id/
  rm -rf "$STAGED"; cp -r "$RES" "$STAGED"; app_res="$STAGED"; nav_graphs=()
  if [ -d "$STAGED/navigation" ]; then
    mkdir -p "$STAGED/xml"
    for f in "$STAGED"/navigation/*.xml; do nav_graphs+=("$(basename "$f" .xml)"); mv "$f" "$STAGED/xml/"; done
    rmdir "$STAGED/navigation"
    { grep -rl '@navigation/' "$STAGED" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  fi
  find "$STAGED" -path "$STAGED/values*" -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  rm -rf "$GEN" "$SYMBOLS"; mkdir -p "$GEN" "$SYMBOLS"
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -S "$app_res" "${lib_res[@]}" "${asset_args[@]}" \
    -I "$FRAMEWORK_RES" \
    -J "$GEN" "${extra_args[@]}" --output-text-symbols "$SYMBOLS" \
    -F "$APK.tmp"
  if [ ${#nav_graphs[@]} -gt 0 ]; then   # keep R.navigation.<graph> working (same id as R.xml.<graph>)
    appr="$GEN/${APP_PACKAGE//.//}/R.java"
    { echo "    public static final class navigation {"
      for g in "${nav_graphs[@]}"; do
        echo "        public static final int $g = $(awk -v n="$g" '$2 == "xml" && $3 == n { print $4 }' "$SYMBOLS/R.txt");"
      done
      echo "    }"; echo "}"; } > "$SYMBOLS/nav.java"
    sed -i '$ d' "$appr"; cat "$SYMBOLS/nav.java" >> "$appr"
  fi
  # library R classes: only the library's own symbols (from its R.txt), values from the app's R.txt
  for pkg in "${!rtxt_libs[@]}"; do
    out="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086  # several aars may share one package: pass all their R.txt files
    awk -v pkg="$pkg" '
      NR == FNR { k = $2 " " $3; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v) } else v = $4; val[k] = v; next }
      { k = $2 " " $3; if (!(k in val) || seen[k]++) next
        if (!($2 in cnt)) order[++ntypes] = $2
        cnt[$2]++
        body[$2, cnt[$2]] = ($1 == "int[]") ? "public static final int[] " $3 " = " val[k] ";" \
                                            : "public static final int " $3 " = " val[k] ";" }
      END { print "/* generated by tools/android-prepare.sh from the library R.txt */"
            print "package " pkg ";"; print "public final class R {"
            for (t = 1; t <= ntypes; t++) { ty = order[t]; print "  public static final class " ty " {"
              for (i = 1; i <= cnt[ty]; i++) print "    " body[ty, i]; print "  }" }
            print "}" }' "$SYMBOLS/R.txt" ${rtxt_libs[$pkg]} > "$out"
  done
  mv "$APK.tmp" "$APK"
fi

# --- 3. Robolectric config (binary resources; Robolectric 4.18 reads exactly these keys) ----------
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PACKAGE"
} > "$TESTCFG"
echo "android-prepare: ${#rtxt_libs[@]} library R classes, apk $(stat -c %s "$APK") bytes"
