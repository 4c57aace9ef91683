#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources (see pom.xml):
#  1. target/main-src: src/main/java less the files named in build/pending.txt (links), the main source root;
#  2. each AAR that Maven resolved (target/aar/{main,test}): its classes into target/classes or target/test-classes
#     (support-library references pointed at AndroidX, build/jetify.py), its res/ rewritten for AAPT1;
#  3. Debian's aapt: src/main/res + the AARs' res + src/main/assets + the manifest -> target/resources.ap_, R.java of the app's
#     packages, target/aapt/R.txt;
#  4. one slim R.java per AAR package, from the AAR's R.txt with the app's final values.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# the app's manifest package, then the other packages whose R the project's code imports
app_packages="com.dravator.basic.core com.dravator.basic.common com.dravator.basic.main com.dravator.basic.news
  com.dravator.basic.me com.dravator.basic.rft com.dravator.gsyplayer com.zenbefen.android.hoowebsdk com.dravator.xinhuasdk
  com.shuyu.gsyvideoplayer com.dravator.modle_media_certification com.bigkoo.pickerview"

# 1. main sources
src=$target/main-src
rm -rf "$src"; mkdir -p "$src"
pending=$(mktemp)
grep -v '^\s*\(#\|$\)' "$root/build/pending.txt" | sort -u > "$pending" || true
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
  comm -23 - "$pending" | while read -r f; do
    mkdir -p "$src/$(dirname "$f")"; ln -s "$root/src/main/java/$f" "$src/$f"
  done
rm -f "$pending"

for tool in aapt unzip perl awk python3; do
  command -v $tool >/dev/null || { echo "android-prep: $tool is missing (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f $framework ] || { echo "android-prep: $framework is missing (apt-get install android-framework-res)" >&2; exit 1; }

stamp=$target/aar/.prepared
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/assets" "$root/src/main/AndroidManifest.xml" "$target/aar" "$0" "$root/build/jetify.py" \
    -newer "$stamp" ! -name .prepared 2>/dev/null | head -1)" ]; then
  echo "android-prep: resources up to date"; exit 0
fi

# 2. AARs
res_dirs=()
r_txts=()
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}.d
    rm -rf "$d"; mkdir -p "$d"
    unzip -qqo "$aar" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$out"
    for jar in "$d"/libs/*.jar; do [ -e "$jar" ] && unzip -qqo "$jar" -d "$out"; done
    if [ $scope = main ] && [ -d "$d/res" ]; then
      # AAPT1 knows neither API 30+ framework resources nor some AAPT2 syntax
      find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
        s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
        s#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
        s#<attr name="android:lStar"\s*/>##g;
        s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="$1" type="dimen">$2</item>#g;
      ' {} +
      # <macro>: expand each @macro/name and drop the definitions
      if grep -rqs '<macro ' "$d/res"; then
        perl -0e '
          my %m; my @files = @ARGV;
          for my $f (@files) { local @ARGV = ($f); my $t = <>; $m{$1} = $2 while $t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g; }
          for my $f (@files) { local @ARGV = ($f); my $t = <>; my $o = $t;
            $t =~ s#\s*<macro name="[^"]+">[^<]*</macro>##g; $t =~ s#\@macro/([\w.]+)#$m{$1}#g;
            if ($t ne $o) { open my $h, ">", $f or die; print $h $t; close $h } }
        ' $(find "$d/res" -name '*.xml')
      fi
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
      res_dirs+=(-S "$d/res")
    fi
    [ $scope = main ] && [ -s "$d/R.txt" ] && r_txts+=("$d")
  done
done

# library classes built against the old support library (arouter-api) are pointed at AndroidX, as Jetifier would
grep -rl --include='*.class' 'android/support/' "$target/classes" | xargs -r python3 "$root/build/jetify.py"

# 3. aapt
gen=$target/generated-sources/aapt
rm -rf "$gen" "$target/aapt"; mkdir -p "$gen" "$target/aapt" "$root/src/main/res" "$root/src/main/assets"
set -- $app_packages
extra=$(echo "${*:2}" | tr ' ' ':')
aapt package -f -m --auto-add-overlay --custom-package "$1" ${extra:+--extra-packages "$extra"} \
  -M "$root/src/main/AndroidManifest.xml" -I $framework -S "$root/src/main/res" "${res_dirs[@]}" -A "$root/src/main/assets" \
  -J "$gen" --output-text-symbols "$target/aapt" -F "$target/resources.ap_"

# 4. slim R per AAR package
for d in "${r_txts[@]}"; do
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
  [ -n "$pkg" ] || continue
  case " $app_packages " in *" $pkg "*) continue;; esac
  dir=$gen/${pkg//.//}
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
    { key = $2 " " $3
      if ($3 == "ColorStateListItem_android_lStar" && !(key in v)) key = "styleable ColorStateListItem_lStar"
      if (!(key in v)) next
      out[$2] = out[$2] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " v[key] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in out) print "  public static final class " t " {\n" out[t] "  }"
          print "}" }
  ' "$target/aapt/R.txt" "$d/R.txt" > "$dir/R.java"
done
touch "$stamp"
echo "android-prep: resources.ap_ and R classes written"
