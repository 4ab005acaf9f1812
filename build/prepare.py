#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Copies src/main/java into target/src-main, leaving out the files named in
   build/not-yet-built.txt (the files that don't compile yet) and those that README.md's section
   "Left out of the build" names.
2. Unpacks the classes of every AAR dependency onto the class paths (Maven puts no AAR there).
3. Makes R for the app and for each library that reads its own R with Debian's aapt, and the
   resource APK that Robolectric loads (named in com/android/tools/test_config.properties).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
REPO = sys.argv[1] if len(sys.argv) > 1 else os.path.expanduser("~/.m2/repository")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.join(REPO, "org/robolectric/android-all/15-robolectric-14663667-2/"
                                 "android-all-15-robolectric-14663667-2.jar")


def t(*parts):
    return os.path.join(TARGET, *parts)


def fresh(dst, *srcs):
    """True when dst is missing or older than any of srcs."""
    if not os.path.exists(dst):
        return True
    when = os.path.getmtime(dst)
    return any(os.path.getmtime(s) > when for s in srcs)


def copy_sources():
    listed = set()
    with open(os.path.join(ROOT, "build/not-yet-built.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                listed.add(line)
    # The files that may stay out of the build are named in the README, each with why.
    readme = open(os.path.join(ROOT, "README.md"), encoding="utf-8").read()
    section = readme.split("## Left out of the build", 1)[-1].split("\n## ", 1)[0] if "## Left out of the build" in readme else ""
    listed.update(re.findall(r"`(src/main/java/[^`]+)`", section))
    src = os.path.join(ROOT, "src/main/java")
    out = t("src-main")
    shutil.rmtree(out, ignore_errors=True)
    for base, _, files in os.walk(src):
        for name in files:
            path = os.path.join(base, name)
            rel = os.path.relpath(path, ROOT)
            if rel in listed:
                continue
            dst = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(path, dst)


def unpack_classes(aar, dest):
    """Unpacks the AAR's classes into dest; returns the paths written."""
    written = []
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            tmp = t("tmp.jar")
            with open(tmp, "wb") as out:
                out.write(z.read(jar))
            with zipfile.ZipFile(tmp) as j:
                for n in j.namelist():
                    if n.endswith(".class") and not n.startswith("META-INF/"):
                        j.extract(n, dest)
                        written.append(n)
                    elif n.startswith("META-INF/") and n.endswith(".kotlin_module"):
                        # Kotlin finds a library's top-level functions through its module file;
                        # named after the AAR, as two AARs may use the same module name.
                        name = "META-INF/%s-%s" % (os.path.basename(aar)[:-4], os.path.basename(n))
                        os.makedirs(os.path.join(dest, "META-INF"), exist_ok=True)
                        with open(os.path.join(dest, name), "wb") as f:
                            f.write(j.read(n))
                        written.append(name)
            os.remove(tmp)
    return written


def remove_stale_classes(keep):
    """Deletes from target/classes every file that no AAR put there: the classes of the last
    compile, so that a file left out of the build can't be satisfied by its old class."""
    root = t("classes")
    for base, _, files in os.walk(root, topdown=False):
        for name in files:
            path = os.path.join(base, name)
            if os.path.relpath(path, root).replace(os.sep, "/") not in keep:
                os.remove(path)
        if base != root and not os.listdir(base):
            os.rmdir(base)


# Text rewrites that let aapt1 read newer library resources.
def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text, macros


def unpack_res(aar, dest):
    """Unpacks an AAR's res/ with the rewrites; returns (package, has_r)."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        has_r = "R.txt" in names and z.read("R.txt").strip() != b""
        shutil.rmtree(dest, ignore_errors=True)
        for n in names:
            if n.startswith("res/") and not n.endswith("/"):
                z.extract(n, dest)
    res = os.path.join(dest, "res")
    macros = {}
    declared_ids = set()
    for base, _, files in os.walk(res):
        for name in files:
            path = os.path.join(base, name)
            if not name.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            if os.path.basename(base).startswith("values"):
                new, m = rewrite_values(text)
                macros.update(m)
                declared_ids.update(re.findall(r'<item type="id" name="([^"]+)"', new))
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)
    # Forward @id/x references become @+id/x; inline macros used outside values.
    for base, _, files in os.walk(res):
        if os.path.basename(base).startswith("values"):
            continue
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(base, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'"@id/', '"@+id/', text)
            for mname, value in macros.items():
                new = new.replace("@macro/" + mname, value)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
    return package, has_r


VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "integer": "integer", "bool": "bool",
               "plurals": "plurals", "array": "array", "string-array": "array", "integer-array": "array",
               "attr": "attr", "style": "style", "fraction": "fraction", "drawable": "drawable"}


def app_res(res_dirs):
    """src/main/res plus a pin for each resource type that only the libraries use.

    aapt1 fills free type ids from 01 up and wants attr first; the app pins attr at 04, so every
    other type has to be pinned as well, past the ids that public.xml uses."""
    out = t("app-res")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), out)
    public = open(os.path.join(out, "values", "public.xml")).read()
    used = {int(i, 16) for i in re.findall(r'id="0x7f([0-9a-f]{2})', public)}
    pinned = set(re.findall(r'<public type="(\w+)"', public))
    found = {}
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            kind = d.split("-")[0]
            path = os.path.join(res, d)
            if kind != "values":
                for name in sorted(os.listdir(path)):
                    found.setdefault(kind, name.split(".")[0])
                continue
            for name in sorted(os.listdir(path)):
                text = open(os.path.join(path, name), encoding="utf-8").read()
                for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*)>", text):
                    m = re.search(r'name="([^"]+)"', attrs)
                    if not m or m.group(1).startswith("android:"):
                        continue
                    kind = VALUE_TYPES.get(tag)
                    if tag == "item":
                        k = re.search(r'type="(\w+)"', attrs)
                        kind = k.group(1) if k else None
                    if kind:
                        found.setdefault(kind, m.group(1))
    free = (i for i in range(1, 0x100) if i not in used and i > 3)
    pins = ['    <public type="%s" name="%s" id="0x7f%02x0000" />' % (kind, name, next(free))
            for kind, name in sorted(found.items()) if kind not in pinned]
    with open(os.path.join(out, "values", "type_pins.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(pins))
    return out


def framework_shim():
    """Framework names newer than Debian's framework-res.apk (API 29), at their real ids."""
    shim = t("shim", "shim.apk")
    if not fresh(shim, FRAMEWORK, ANDROID_ALL, __file__):
        return shim
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+)", dump))
    wanted = {}
    with zipfile.ZipFile(ANDROID_ALL) as z:
        for kind in ("attr", "color", "dimen", "style", "string", "drawable", "id", "integer", "bool"):
            name = "android/R$%s.class" % kind
            if name not in z.namelist():
                continue
            for field, value in read_int_constants(z.read(name)).items():
                key = "%s/%s" % (kind, field)
                if key not in have and not field.startswith("__removed"):
                    wanted[key] = value
    res = t("shim", "res", "values")
    shutil.rmtree(t("shim", "res"), ignore_errors=True)
    os.makedirs(res)
    body = []
    for key, value in sorted(wanted.items()):
        kind, field = key.split("/")
        body.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, field, value))
        if kind == "attr":
            body.append('  <attr name="%s"/>' % field)
        elif kind == "color":
            body.append('  <color name="%s">#ff888888</color>' % field)
        elif kind == "dimen":
            body.append('  <dimen name="%s">0dp</dimen>' % field)
        elif kind == "style":
            body.append('  <style name="%s"/>' % field)
        elif kind == "string":
            body.append('  <string name="%s">%s</string>' % (field, field))
        elif kind == "drawable":
            body.append('  <drawable name="%s">#00000000</drawable>' % field)
        elif kind == "id":
            body.append('  <item type="id" name="%s"/>' % field)
        elif kind == "integer":
            body.append('  <integer name="%s">0</integer>' % field)
        elif kind == "bool":
            body.append('  <bool name="%s">false</bool>' % field)
    with open(os.path.join(res, "shim.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(body))
    with open(t("shim", "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", t("shim", "AndroidManifest.xml"),
                    "-S", t("shim", "res"), "-F", shim], check=True, capture_output=True)
    return shim


def read_int_constants(data):
    """The static final int constants of a class file (name -> value)."""
    import struct
    pos = 10
    count = struct.unpack(">H", data[8:10])[0]
    pool = [None] * count
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            pool[i] = data[pos + 3:pos + 3 + length].decode("utf-8", "replace")
            pos += 3 + length
        elif tag == 3:
            pool[i] = struct.unpack(">i", data[pos + 1:pos + 5])[0]
            pos += 5
        elif tag in (4,):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            pos += 3
        elif tag in (9, 10, 11, 12, 17, 18):
            pos += 5
        elif tag == 15:
            pos += 4
        else:
            raise ValueError("constant pool tag %d" % tag)
        i += 1
    pos += 6
    interfaces = struct.unpack(">H", data[pos:pos + 2])[0]
    pos += 2 + 2 * interfaces
    fields = struct.unpack(">H", data[pos:pos + 2])[0]
    pos += 2
    out = {}
    for _ in range(fields):
        _, name_i, desc_i, attrs = struct.unpack(">HHHH", data[pos:pos + 8])
        pos += 8
        for _ in range(attrs):
            attr_name, length = struct.unpack(">HI", data[pos:pos + 6])
            if pool[attr_name] == "ConstantValue" and pool[desc_i] == "I":
                out[pool[name_i]] = pool[struct.unpack(">H", data[pos + 6:pos + 8])[0]]
            pos += 6 + length
    return out


def main():
    copy_sources()
    main_aars = sorted(os.listdir(t("aars", "main")))
    test_aars = [a for a in sorted(os.listdir(t("aars", "test"))) if a not in main_aars]
    stamp = t("aar-res", "stamp-unpacked-2")
    packages = []
    res_dirs = []
    aar_classes = set()
    for aar in main_aars:
        path = t("aars", "main", aar)
        dest = t("aar-res", aar[:-4])
        if fresh(stamp, path):
            written = unpack_classes(path, t("classes"))
            package, has_r = unpack_res(path, dest)
            os.makedirs(dest, exist_ok=True)
            with open(os.path.join(dest, "package"), "w") as f:
                f.write("%s %d\n" % (package, has_r))
            with open(os.path.join(dest, "classes"), "w") as f:
                f.write("\n".join(written))
        aar_classes.update(open(os.path.join(dest, "classes")).read().split("\n"))
        package, has_r = open(os.path.join(dest, "package")).read().split()
        if has_r == "1":
            packages.append(package)
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
    for aar in test_aars:
        if fresh(stamp, t("aars", "test", aar)):
            unpack_classes(t("aars", "test", aar), t("test-classes"))
    os.makedirs(t("aar-res"), exist_ok=True)
    open(stamp, "w").close()
    remove_stale_classes(aar_classes)

    shim = framework_shim()
    gen = t("generated-sources", "r")
    apk = t("resources.ap_")
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", app_res(res_dirs)]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-I", shim, "-J", gen, "-F", apk,
            "--extra-packages", ":".join(sorted(set(packages) - {"com.cynotor"}))]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    run = subprocess.run(cmd, capture_output=True, text=True)
    with open(t("aapt.log"), "w") as log:
        log.write(run.stdout + run.stderr)
    if run.returncode:
        # aapt1 warns about every framework id it finds beyond its API 29 tables; show the rest.
        noise = re.compile(r"ResourceType W|Package not found for resource|^\s*$")
        sys.stderr.write("\n".join(l for l in (run.stdout + run.stderr).splitlines() if not noise.search(l)))
        sys.exit("aapt failed (full output in target/aapt.log)")

    config = t("test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cynotor\n"
                % (apk, manifest))


if __name__ == "__main__":
    main()
