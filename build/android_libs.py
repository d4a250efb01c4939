#!/usr/bin/env python3
"""Build step: puts the Android libraries copied to target/android-libs on the class path and links
their resources with the app's into one resources apk with Debian's aapt (v1, API 29).

Usage: android_libs.py TARGET_DIR FRAMEWORK_RES_APK

- every jar, and every aar's classes.jar and libs/*.jar, is unpacked into TARGET/classes;
- every aar's res/ is copied to TARGET/lib-res/NAME and rewritten so that aapt v1 takes it;
- aapt links src/main/res and the libraries' res into TARGET/app-resources.ap_ and writes the
  libraries' R classes (--extra-packages) to TARGET/generated-sources/r; the app's own R.java is
  the committed one, so aapt's R for the app package is left out.
"""
import io, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(target)
libs = os.path.join(target, "android-libs")
classes = os.path.join(target, "classes")
lib_res = os.path.join(target, "lib-res")
gen_all = os.path.join(target, "r-all")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "app-resources.ap_")
APP_PACKAGE = "com.renvatro.barcodescanner"

for d in (lib_res, gen_all, gen):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
os.makedirs(classes, exist_ok=True)


def unpack_jar(data, classes=classes):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.namelist():
            # Kotlin finds top-level functions through META-INF/*.kotlin_module.
            if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(".kotlin_module"):
                jar.extract(entry, classes)


# android: attributes that API 29's framework-res defines; any other is dropped from library res.
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
framework_attrs = set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))

# A folder whose qualifier starts with a language is left out: the app ships no translations.
LOCALE = re.compile(r"^[a-z]+-([a-z]{2,3}|b\+[^-]+)(-r[A-Z]{2})?(-.*)?$")
LEFT_OUT = re.compile(r"-v(31|33|34|35)$")


def android_attr_known(name):
    return name in framework_attrs


def inline_macros(text, macros):
    return re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), "@null"), text)


def rewrite_values(text, macros):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = inline_macros(re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text), macros)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    # style items and styleable entries naming an android: attribute that framework-res lacks
    text = re.sub(r"\s*<item name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                  lambda m: m.group(0) if android_attr_known(m.group(1)) else "", text)
    text = re.sub(r"\s*<attr\b[^>]*\bname=\"android:(\w+)\"[^>]*/>",
                  lambda m: m.group(0) if android_attr_known(m.group(1)) else "", text)
    text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:\w+)\"", r'<attr name="\1"', text)

    return text


def rewrite_xml(text, macros):
    text = inline_macros(text.replace('"@id/', '"@+id/'), macros)
    return re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                  lambda m: m.group(0) if android_attr_known(m.group(1)) else "", text)


# Robolectric's own Android libraries go on the test class path only.
test_libs = os.path.join(target, "android-test-libs")
for name in sorted(os.listdir(test_libs)) if os.path.isdir(test_libs) else []:
    with zipfile.ZipFile(os.path.join(test_libs, name)) as aar:
        unpack_jar(io.BytesIO(aar.read("classes.jar")), os.path.join(target, "test-classes"))

extra_packages = []
res_dirs = []
for name in sorted(os.listdir(libs)):
    path = os.path.join(libs, name)
    if name.endswith(".jar"):
        unpack_jar(path)
        continue
    with zipfile.ZipFile(path) as aar:
        entries = aar.namelist()
        for entry in entries:
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(io.BytesIO(aar.read(entry)))
        manifest = aar.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_r = "R.txt" in entries and aar.read("R.txt").strip()
        res_entries = [e for e in entries if e.startswith("res/") and not e.endswith("/")]
        if has_r:
            extra_packages.append(package)
        if not res_entries:
            continue
        out = os.path.join(lib_res, name[:-4])
        macros = {}
        for entry in res_entries:
            folder = entry.split("/")[1]
            if folder.startswith("values"):
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", aar.read(entry).decode()):
                    macros[m.group(1)] = m.group(2).strip()
        for entry in res_entries:
            folder = entry.split("/")[1]
            if LOCALE.match(folder) or LEFT_OUT.search(folder):
                continue
            data = aar.read(entry)
            if entry.endswith(".xml"):
                text = data.decode()
                text = (rewrite_values(text, macros) if folder.startswith("values") else rewrite_xml(text, macros))
                data = text.encode()
            dest = os.path.join(out, *entry.split("/")[1:])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(data)
        res_dirs.append(out)

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", framework, "-F", apk, "-J", gen_all,
           "-S", os.path.join(base, "src", "main", "res")]
for d in res_dirs:
    command += ["-S", d]
command += ["--extra-packages", ":".join(p for p in extra_packages if p != APP_PACKAGE)]
result = subprocess.run(command, capture_output=True, text=True)
if result.returncode != 0:
    sys.stderr.write(result.stdout + result.stderr)
    sys.exit(result.returncode)

# The R classes of the libraries; core reads a styleable index for android:lStar, which API 29
# lacks, so it points at the library's own lStar attribute.
for root, _, files in os.walk(gen_all):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), gen_all)
        if os.path.dirname(rel).replace(os.sep, ".") == APP_PACKAGE:
            continue
        with open(os.path.join(root, f)) as src:
            text = src.read()
        if "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(public static final int ColorStateListItem_lStar = (\d+);)",
                          r"\1\n        public static final int ColorStateListItem_android_lStar = \2;", text)
        os.makedirs(os.path.join(gen, os.path.dirname(rel)), exist_ok=True)
        with open(os.path.join(gen, rel), "w") as dst:
            dst.write(text)

r_sources = [os.path.join(root, f) for root, _, files in os.walk(gen) for f in files]
subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes] + r_sources, check=True)
