// Build step run by Maven (exec-maven-plugin, plain JDK): puts the AARs' classes on the class path,
// makes R with Debian's aapt, copies the sources that are in the build, and writes Robolectric's config.
// Usage: java tools/Prepare.java <basedir> <build directory> <excluded-sources list> <kotlin-parcelize-compiler jar>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Absolute base directory and build directory, set first in main; every other method resolves
     * its paths against them, so they must be set before any other method runs.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryRTxt = new TreeMap<>();
        // The main and test lists share resDirs and libraryRTxt, so resources and R.txt files from
        // test-only AARs also reach aapt and the library R classes; only their classes go to a
        // separate directory.
        unpackAars(target.resolve("aar-main.txt"), target.resolve("classes"), resDirs, libraryRTxt);
        unpackAars(target.resolve("aar-test.txt"), target.resolve("test-classes"), resDirs, libraryRTxt);
        Path rRoot = target.resolve("generated-sources/r");
        // aapt must run after both unpacks, which fill resDirs, and before writeLibraryRClasses,
        // which reads the r-symbols/R.txt that aapt writes.
        runAapt(resDirs, rRoot);
        writeLibraryRClasses(rRoot, libraryRTxt);
        copySources(Paths.get(args[2]));
        writeRobolectricConfig();
        unshade(Paths.get(args[3]), target.resolve("plugins/parcelize.jar"));
    }

    /**
     * kotlin-maven-plugin runs the unshaded compiler, but kotlin-parcelize-compiler is built against the
     * embeddable one: this copy of the plugin jar names the IntelliJ classes by their unshaded names.
     */
    static void unshade(Path jar, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
            // Each entry is rewritten with a fresh ZipEntry holding only its name, so the copy
            // keeps names and bytes but no timestamps or other entry metadata.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = unshadeClass(data);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
            }
        }
    }

    static byte[] unshadeClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version, two 16-bit fields read as one
        // int.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The constant pool count is one more than its entries because index 0 is unused, hence
        // the loop from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    // Tag 1 is a Utf8 constant, and DataInput's modified UTF-8 with a 2-byte
                    // length matches its class-file form, so a shortened string is written back
                    // with its new length. For example,
                    // org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                    // com/intellij/psi/PsiElement. Both the slash form used in class names and the
                    // dotted form used in strings are renamed.
                    out.writeUTF(in.readUTF().replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                            .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij."));
                    continue;
                // Long and Double hold 8 bytes and take two pool slots, so the index skips one.
                case 5: case 6: size = 8; i++; break;
                // Integer, Float, the three member refs, NameAndType, Dynamic and InvokeDynamic
                // each hold 4 bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                // MethodHandle (tag 15) holds a 1-byte kind and a 2-byte index; the other tags,
                // such as Class, String and MethodType, hold one 2-byte index.
                default: size = 2;
            }
            out.write(in.readNBytes(size));
        }
        // Everything after the pool refers to constants by index rather than byte offset, so it is
        // copied unchanged even when strings changed length.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /** Unzips each AAR once; its classes.jar and libs/*.jar go into classesDir. */
    static void unpackAars(Path list, Path classesDir, List<Path> resDirs, Map<String, Path> rTxt) throws IOException {
        // A missing or blank list means no AARs for that scope, and the classes directory is then
        // not created.
        if (!Files.exists(list)) return;
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return;
        Files.createDirectories(classesDir);
        for (String aar : text.split(File.pathSeparator)) {
            // The list is a whole class path, so plain jars are skipped and only AARs are
            // unpacked.
            if (!aar.endsWith(".aar")) continue;
            Path aarPath = Paths.get(aar);
            Path out = target.resolve("aar").resolve(aarPath.getFileName().toString().replace(".aar", ""));
            // An unpacked directory left by an earlier run is reused, but its jars are still
            // extracted into classesDir each time; a later jar overwrites same-named classes from
            // an earlier one.
            if (!Files.exists(out)) unzip(aarPath, out);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            if (Files.isDirectory(out.resolve("libs")))
                try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars) unzip(jar, classesDir);
            Path res = out.resolve("res");
            // The contains check keeps an AAR listed in both scopes from giving aapt the same
            // directory twice, and a res tree with only empty directories is skipped. Patching
            // runs again on reused trees, which changes nothing because each rewrite leaves no
            // text its pattern matches.
            if (Files.isDirectory(res) && !resDirs.contains(res)) {
                try (Stream<Path> s = Files.walk(res)) { if (s.anyMatch(Files::isRegularFile)) { patchResources(res); resDirs.add(res); } }
            }
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // Entries are keyed by package in a TreeMap, so a later AAR with the same package
            // replaces an earlier one.
            if (pkg != null && Files.exists(out.resolve("R.txt"))) rTxt.put(pkg, out.resolve("R.txt"));
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves dir are skipped.
                Path p = dir.resolve(e.getName()).normalize();
                // Because && binds tighter than ||, META-INF entries are dropped except
                // .kotlin_module files, which the Kotlin compiler reads to find top-level
                // declarations in library jars.
                if (!p.startsWith(dir) || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute anywhere in the file, and returns null if there is
        // none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Rewrites the aapt2-only syntax that Debian's aapt rejects. */
    static void patchResources(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String xml = Files.readString(p), fixed = xml;
                if (p.getParent().getFileName().toString().startsWith("layout"))
                    fixed = fixed.replaceAll("\"@id/", "\"@+id/");
                // Redeclared android: attributes lose their format, e.g. <attr
                // name="android:gravity" format="integer"/> becomes <attr
                // name="android:gravity"/>, with either attribute order handled; <id name="x"/>
                // becomes <item type="id" name="x"/>.
                fixed = fixed.replaceAll("<attr name=\"(android:[A-Za-z]+)\" format=\"[a-z|]+\"\\s*/>", "<attr name=\"$1\"/>")
                        .replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"\\s*/>", "<attr name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Only changed files are rewritten, so untouched files keep their timestamps.
                if (!fixed.equals(xml)) Files.writeString(p, fixed);
            }
        }
    }

    static void runAapt(List<Path> resDirs, Path rRoot) throws Exception {
        Files.createDirectories(rRoot);
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        // -m places R.java under package directories in rRoot, --output-text-symbols writes the
        // app's R.txt into r-symbols for writeLibraryRClasses, --extra-packages also emits R for
        // the listed packages, and -F writes the resource package that the Robolectric config
        // points to.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", rRoot.toString(), "--output-text-symbols", symbols.toString(),
                "--extra-packages", "com.zalmevex.agile.learning:com.zalmevex.ihelp",
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        // Each AAR's res directory is added as a further -S, and --auto-add-overlay lets it add
        // resources the app's own res lacks.
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // aapt is found on PATH and its output goes to the build's console; a nonzero exit throws
        // and ends the run.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** One R class per library package, holding the symbols of its R.txt with the app's final ids. */
    static void writeLibraryRClasses(Path rRoot, Map<String, Path> libraryRTxt) throws IOException {
        Map<String, String> finalIds = new HashMap<>();
        // R.txt lines read "type class name value", e.g. "int id title 0x7f0a0012", which is keyed
        // as "id title" with the whole line as value.
        for (String line : Files.readAllLines(target.resolve("r-symbols/R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) finalIds.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String have = finalIds.get(f[1] + " " + f[2]);
                // Library symbols that the app's table lacks are left out of the library's R.
                if (have == null) continue;
                String[] h = have.split(" ", 4);
                // Styleable arrays such as "{ 0x7f01, 0x7f02 }" are stripped of braces and
                // rewrapped as a Java array initializer, and other values are used as they are.
                // Type and value come from the app's line, so the ids match the app's R.
                String value = h[0].equals("int[]") ? "{ " + h[3].replaceAll("[{}]", "").trim() + " }" : h[3];
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(h[0]).append(' ').append(h[2]).append(" = ").append(value).append(";\n");
            }
            // Nested classes come out in name order through the TreeMap, while fields keep the
            // order of the library's R.txt.
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            java.append("}\n");
            Path out = rRoot.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    /** Copies src/main/java and stubs/android into target/src, less the files that the list (excluded-sources.txt) names. */
    static void copySources(Path list) throws IOException {
        List<PathMatcher> excluded = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            // Text after # is a comment, and blank lines are ignored.
            String glob = line.replaceAll("#.*", "").trim();
            if (!glob.isEmpty()) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
        }
        Path out = target.resolve("src");
        // The old copy is cleared first so removed or newly excluded files don't linger; reverse
        // order deletes children before their directories.
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs/android"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = root.relativize(p);
                    // Globs match the path relative to its root, so one pattern applies alike
                    // under src/main/java and stubs/android. Both roots copy into the same tree,
                    // and a stub overwrites a source at the same relative path.
                    if (excluded.stream().anyMatch(m -> m.matches(rel))) continue;
                    Path dest = out.resolve(rel);
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void writeRobolectricConfig() throws IOException {
        // Robolectric reads this file from the test class path to find the resource package and
        // manifest.
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.zalmevex.promotersdk.app\n");
    }
}
