#!/usr/bin/env bash
# Run by `mvn -Dprep initialize` after the AARs are copied to target/aar:
#  1. every AAR's classes.jar and libs/*.jar, merged into target/libs/aar-classes.jar (the class path);
#  2. R classes and the resource APK from src/main/res and the AARs' res, made by aapt;
#  3. com/android/tools/test_config.properties, which tells Robolectric where that APK lies;
#  4. src/main/java less the paths of build/left-out.txt, copied to target/staged/java.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/staged" "$t/libs"
mkdir -p "$t/aar-x" "$t/staged/java" "$t/staged/r" "$t/libs/test/com/android/tools"

python3 - "$t" <<'PY'
import os, re, sys, zipfile, shutil
t = sys.argv[1]
out = zipfile.ZipFile(os.path.join(t, 'libs/aar-classes.jar'), 'w', zipfile.ZIP_DEFLATED)
seen = set()
packages = []
def add_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n in seen or n.startswith('META-INF/') and not n.startswith('META-INF/services/') and not n.endswith('.kotlin_module'):
                continue
            seen.add(n)
            out.writestr(n, z.read(n))
for f in sorted(os.listdir(os.path.join(t, 'aar'))):
    if not f.endswith('.aar'):
        continue
    name = f[:-4]
    with zipfile.ZipFile(os.path.join(t, 'aar', f)) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                add_jar(z.read(n))
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
        m = re.search(r'package="([^"]+)"', manifest)
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        if m:
            packages.append(m.group(1))
        dest = os.path.join(t, 'aar-x', name)
        for n in res:
            parts = n.split('/')
            folder = parts[1]
            # aapt 1 knows API 29 at most: leave out folders for later versions
            q = re.search(r'-v(\d+)', folder)
            if q and int(q.group(1)) > 29:
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                s = data.decode('utf-8')
                s = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', '', s)
                s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
                s = re.sub(r'\s*<macro [^>]*>[^<]*</macro>', '', s)
                s = re.sub(r'<item name="([^"]+)" type="id"\s*>[^<]*</item>', r'<item name="\1" type="id"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
                s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'(<dimen name="[^"]+"[^>]*>)\s*-?[\d.]+%\s*(</dimen>)', r'\g<1>0dp\2', s)
                if '/layout' in n:
                    s = s.replace('"@id/', '"@+id/')
                data = s.encode('utf-8')
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as w:
                w.write(data)
out.close()
with open(os.path.join(t, 'aar-x/packages.txt'), 'w') as w:
    w.write(':'.join(sorted(set(packages))))
PY

# the app's own R packages that the code imports, beside the libraries'
own=com.solnetro.base.im:com.solnetro.base.newsfeed:com.elvalio.dialer.appdata:com.elvalio.dialer.apputil:com.tvata.tv.launcher:ui.drawables:app.elvalio.smsgateway.three
extra="$own:$(cat "$t/aar-x/packages.txt")"
res=(-S "$root/src/main/res")
for d in "$t"/aar-x/*/res; do res+=(-S "$d"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$t/staged/r" -F "$t/libs/resources.ap_"

cat > "$t/libs/test/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/libs/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.alaap.app
PROPS

# the staged sources: src/main/java less the left-out paths
( cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort ) > "$t/all-sources.txt"
grep -v '^#' "$root/build/left-out.txt" | sed '/^$/d' | sort > "$t/left-out.sorted" || true
comm -23 "$t/all-sources.txt" "$t/left-out.sorted" > "$t/staged-sources.txt"
( cd "$root/src/main/java" && tar cf - -T "$t/staged-sources.txt" ) | ( cd "$t/staged/java" && tar xf - )
# the news feed module's R holder (ids in 0x7c) is one more copy of the R that aapt made above
( cd "$t/staged/r" && find . -name R.java ) | while read -r f; do rm -f "$t/staged/java/$f"; done
echo "staged $(wc -l < "$t/staged-sources.txt") of $(wc -l < "$t/all-sources.txt") source files"
