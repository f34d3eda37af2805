#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Maven can't unpack AARs or link resources, so this script:
  1. unpacks each AAR that maven-dependency-plugin copied to target/aar/<scope>/ and explodes its
     classes.jar (and libs/*.jar) into target/classes (target/test-classes for test scope);
  2. compiles every AAR's res/ and src/main/res with Debian's aapt2, after the rewrites that
     framework-res.apk (API 29) forces, and merges the library manifests into the app's;
  3. links them into target/resources.ap_ with the ids of the committed R.java files pinned
     (--stable-ids), then fails if any committed id that has a resource came out different;
  4. writes one R.java per library package into target/generated-sources/r.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_DIR = os.path.join(TARGET, "aar")
WORK = os.path.join(TARGET, "android")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
APP_PACKAGE = "com.torvolio.restomenu"
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = {
    APP_PACKAGE: "src/main/java/com/torvolio/restomenu/R.java",
    "androidx.recyclerview": "src/main/java/androidx/recyclerview/R.java",
    "androidx.cardview": "src/main/java/androidx/cardview/R.java",
}
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"


def run(cmd):
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(" ".join(cmd) + "\n" + res.stdout + res.stderr)
        sys.exit(1)


def unpack_aars():
    """Returns [(name, folder)] of the compile and runtime AARs, in a stable order."""
    libs = []
    for scope in sorted(os.listdir(AAR_DIR)) if os.path.isdir(AAR_DIR) else []:
        out = os.path.join(TARGET, "test-classes" if scope == "test" else "classes")
        os.makedirs(out, exist_ok=True)
        for aar in sorted(os.listdir(os.path.join(AAR_DIR, scope))):
            if not aar.endswith(".aar"):
                continue
            name = aar[:-4]
            folder = os.path.join(WORK, "aar", name)
            with zipfile.ZipFile(os.path.join(AAR_DIR, scope, aar)) as z:
                z.extractall(folder)
            jars = [os.path.join(folder, "classes.jar")]
            libdir = os.path.join(folder, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            # Signatures and manifests would clash across jars; Kotlin's .kotlin_module files stay.
                            if not re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", member):
                                z.extract(member, out)
            if scope != "test":
                libs.append((name, folder))
    return libs


def expand_macros(res):
    """aapt2 2.19 has no <macro>: put each macro's value where @macro/ names it, then drop it."""
    macros = {}
    values = [os.path.join(d, f) for d in glob_dirs(res, "values") for f in os.listdir(d) if f.endswith(".xml")]
    for path in values:
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for _ in range(3):  # a macro may name another one
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def glob_dirs(res, prefix):
    return [os.path.join(res, d) for d in os.listdir(res) if d == prefix or d.startswith(prefix + "-")]


def api_level(qualified_dir):
    m = re.search(r"-v(\d+)(?:-|$)", qualified_dir)
    return int(m.group(1)) if m else 0


def compile_res(name, res):
    """Copies res with the rewrites framework-res (API 29) needs, then aapt2-compiles it."""
    copy = os.path.join(WORK, "res", name)
    for d in sorted(os.listdir(res)):
        if api_level(d) < 30:
            shutil.copytree(os.path.join(res, d), os.path.join(copy, d))
    if not os.path.isdir(copy):
        return None
    for d in glob_dirs(copy, "values"):
        for f in os.listdir(d):
            path = os.path.join(d, f)
            text = open(path, encoding="utf-8").read()
            new = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
    expand_macros(copy)
    out = os.path.join(WORK, "compiled", name + ".zip")
    run(["aapt2", "compile", "--dir", copy, "-o", out])
    return out


def read_committed_r(path):
    """{(type, field): value} of the plain int fields of a committed R.java."""
    fields, rtype = {}, None
    for line in open(os.path.join(ROOT, path), encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            rtype = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int (\w+) = (-?\d+);", line)
        if m and rtype != "styleable":
            fields[(rtype, m.group(1))] = int(m.group(2))
    return fields


def real_names(res_dirs):
    """Style and other value names as written ({type: {field_name: real_name}}), for dotted names."""
    names = {}
    for res in res_dirs:
        for d in glob_dirs(res, "values"):
            for f in os.listdir(d):
                if not f.endswith(".xml"):
                    continue
                try:
                    root = ET.parse(os.path.join(d, f)).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    n = el.get("name")
                    if n and el.tag in ("style", "string", "color", "dimen", "attr", "integer", "bool"):
                        rtype = "attr" if el.tag == "attr" else el.tag
                        names.setdefault(rtype, {})[n.replace(".", "_").replace(":", "_")] = n
    return names


def merge_manifest(libs):
    """The app manifest plus each library's <application> children and permissions."""
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    app = ET.parse(APP_MANIFEST).getroot()
    application = app.find("application")
    seen = {(el.tag, el.get("{%s}name" % ANDROID_NS)) for el in list(app) + list(application)}
    for name, folder in libs:
        path = os.path.join(folder, "AndroidManifest.xml")
        if not os.path.isfile(path):
            continue
        text = open(path, encoding="utf-8").read().replace("${applicationId}", APP_PACKAGE)
        lib = ET.fromstring(text)
        for el in lib:
            if el.tag in ("uses-permission", "permission") and (el.tag, el.get("{%s}name" % ANDROID_NS)) not in seen:
                seen.add((el.tag, el.get("{%s}name" % ANDROID_NS)))
                app.insert(0, el)
        lib_app = lib.find("application")
        for el in lib_app if lib_app is not None else []:
            key = (el.tag, el.get("{%s}name" % ANDROID_NS))
            if key in seen:
                # The same component in two libraries (Firebase's ComponentDiscoveryService): merge its meta-data.
                for mine in application.findall(el.tag):
                    if mine.get("{%s}name" % ANDROID_NS) == key[1]:
                        mine.extend(c for c in el if c.tag == "meta-data")
                continue
            seen.add(key)
            application.append(el)
    for el in app.iter():
        for attr in [a for a in el.attrib if a.startswith("{%s}" % TOOLS_NS)]:
            del el.attrib[attr]
    out = os.path.join(TARGET, "AndroidManifest.xml")
    ET.ElementTree(app).write(out, encoding="utf-8", xml_declaration=True)
    return out


def read_r_txt(path):
    """[(type, name, value_text)] of an aapt R.txt (int and int[] lines)."""
    rows = []
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            rows.append((parts[1], parts[2], parts[0], parts[3]))
    return rows


def write_library_r(package, lib_rows, values):
    lines = ["package %s;" % package, "", "public final class R {", "    private R() {", "    }"]
    by_type = {}
    for rtype, name, kind, _ in lib_rows:
        if (rtype, name) in values:
            by_type.setdefault(rtype, []).append((name, kind, values[(rtype, name)][1]))
    for rtype in sorted(by_type):
        lines += ["", "    public static final class %s {" % rtype]
        for name, kind, value in sorted(by_type[rtype]):
            if kind == "int[]":
                value = "{" + value.strip("{} ") + "}"
            lines.append("        public static %s %s = %s;" % (kind, name, value))
        lines += ["", "        private %s() {" % rtype, "        }", "    }"]
    lines.append("}")
    folder = os.path.join(GEN_R, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    for path in (WORK, GEN_R):
        shutil.rmtree(path, ignore_errors=True)
    os.makedirs(os.path.join(WORK, "compiled"))
    libs = unpack_aars()

    zips, res_dirs = [], []
    for name, folder in libs:
        res = os.path.join(folder, "res")
        if os.path.isdir(res) and os.listdir(res):
            z = compile_res(name, res)
            if z:
                zips.append(z)
                res_dirs.append(os.path.join(WORK, "res", name))
    app_zip = os.path.join(WORK, "compiled", "app.zip")
    run(["aapt2", "compile", "--dir", APP_RES, "-o", app_zip])
    res_dirs.append(APP_RES)

    # Pin the committed ids; names that have no resource are only reserved by aapt2.
    names = real_names(res_dirs)
    committed = {}
    stable = []
    for package, path in COMMITTED_R.items():
        for (rtype, field), value in read_committed_r(path).items():
            committed[(rtype, field)] = value
    for (rtype, field), value in sorted(committed.items()):
        real = names.get(rtype, {}).get(field, field)
        stable.append("%s:%s/%s = 0x%08x" % (APP_PACKAGE, rtype, real, value))
    stable_ids = os.path.join(WORK, "stable-ids.txt")
    open(stable_ids, "w").write("\n".join(stable) + "\n")

    manifest = merge_manifest(libs)
    r_txt = os.path.join(TARGET, "R.txt")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest, "--auto-add-overlay",
           "--stable-ids", stable_ids, "--output-text-symbols", r_txt,
           "-o", os.path.join(TARGET, "resources.ap_")]
    for z in zips + [app_zip]:
        cmd += ["-R", z]
    run(cmd)

    values = {(rtype, name): (kind, value) for rtype, name, kind, value in read_r_txt(r_txt)}
    wrong = ["%s.%s: committed 0x%08x, linked %s" % (rtype, field, value, values[(rtype, field)][1])
             for (rtype, field), value in sorted(committed.items())
             if (rtype, field) in values and int(values[(rtype, field)][1], 16) != value]
    if wrong:
        sys.stderr.write("Resource ids differ from the committed R.java files:\n  " + "\n  ".join(wrong) + "\n")
        sys.exit(1)

    # One R class per library package, with the app's final values (as the Gradle plugin writes them).
    done = set(COMMITTED_R)
    for name, folder in libs:
        lib_r = os.path.join(folder, "R.txt")
        manifest_path = os.path.join(folder, "AndroidManifest.xml")
        if not os.path.isfile(lib_r) or not os.path.isfile(manifest_path):
            continue
        package = ET.parse(manifest_path).getroot().get("package")
        if not package or package in done:
            continue
        done.add(package)
        write_library_r(package, read_r_txt(lib_r), values)
    print("android_build: %d AARs, %d resource sets linked, %d library R classes" % (len(libs), len(zips) + 1, len(done) - len(COMMITTED_R)))


if __name__ == "__main__":
    main()
