/*
 * Prepares Android resources for a plain Maven build in one pass through main. Each AAR named in
 * aars.txt is unpacked under target/aar, and its jars are merged into target/classes. Its values
 * files are patched in place, and its res dir and manifest package are collected. Every XML file
 * under the app and library res dirs is then scanned for @+id names, which go into one generated
 * ids.xml. A single aapt run then builds resources.ap_ and the R sources. Library R files are
 * moved aside, and the test config naming the manifest and resources.ap_ is written. The order
 * matters, because aapt reads the patched files and the ids file.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in source mode: unpacks the AARs listed in target/aars.txt (their classes go into
 * target/classes), rewrites their value resources for Debian's aapt v1, runs aapt to make R for the app and the
 * libraries, and writes the test_config.properties that Robolectric reads.
 * Arguments: target dir, src/main dir, app package, framework-res.apk.
 */
public class AarRes {
    public static void main(String[] a) throws Exception {
        Path target = Paths.get(a[0]), main = Paths.get(a[1]), frameworkRes = Paths.get(a[3]);
        String pkg = a[2];
        Path aarDir = target.resolve("aar"), classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        List<String> extraPackages = new ArrayList<>();
        // aars.txt holds AAR paths joined by the platform path separator. An empty file yields no
        // AARs rather than one empty path, so only the app's own res is packaged.
        String list = Files.readString(target.resolve("aars.txt")).trim();
        for (String aar : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            unzip(Paths.get(aar), dir);
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
                }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                rewriteValues(res);
                resDirs.add(res);
            }
            Path rtxt = dir.resolve("R.txt");
            // Only an AAR with a non-empty R.txt adds its manifest package, taken from the first
            // package="..." attribute. A package already listed is not added twice.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !extraPackages.contains(m.group(1))) extraPackages.add(m.group(1));
            }
        }
        // aapt v1 wants every @+id declared before use: collect them into one values file
        Set<String> ids = new TreeSet<>();
        List<Path> allRes = new ArrayList<>();
        allRes.add(main.resolve("res"));
        allRes.addAll(resDirs);
        // The TreeSet keeps names sorted and unique, so @+id/title used in several layouts becomes
        // one item. Only letters, digits and underscores are captured as the name.
        Pattern idp = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
        for (Path r : allRes)
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = idp.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        Path idsRes = aarDir.resolve("_ids/res/values");
        Files.createDirectories(idsRes);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("ids.xml"), sb.append("</resources>\n").toString());

        // Both output trees are wiped first. Otherwise R files from an AAR no longer listed would
        // remain, and Files.move below throws if the target file already exists in r-lib.
        Path gen = target.resolve("generated-sources/r"), genLib = target.resolve("generated-sources/r-lib");
        deleteTree(gen);
        deleteTree(genLib);
        Files.createDirectories(gen);
        // Per aapt's rules the first -S dir wins when a resource is defined twice, so the app's
        // res overrides the libraries. --auto-add-overlay lets later dirs add resources the
        // earlier ones lack. -m places each R.java under its package folders in gen.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", frameworkRes.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", main.resolve("res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(aarDir.resolve("_ids/res").toString());
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // library R classes are compiled by javac only; kotlinc sees the app's R
        Path appR = gen.resolve(pkg.replace('.', '/'));
        try (Stream<Path> s = Files.walk(gen)) {
            // Matches are collected into a list before any move, so the walk is not changed under
            // it. For example, with pkg com.brilevia.lexiang the app R stays in gen, while
            // gen/androidx/appcompat/R.java moves to r-lib/androidx/appcompat/R.java.
            for (Path f : s.filter(x -> x.toString().endsWith("R.java") && !x.getParent().equals(appR)).collect(Collectors.toList())) {
                Path to = genLib.resolve(gen.relativize(f));
                Files.createDirectories(to.getParent());
                Files.move(f, to);
            }
        }
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + main.resolve("AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + pkg + "\n");
    }

    /** aapt v1 knows no &lt;id&gt; tag and refuses a format on android: attributes inside a styleable. */
    static void rewriteValues(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside a dir whose name starts with values are patched,
            // including qualified dirs such as values-night.
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .collect(Collectors.toList())) {
                String x = Files.readString(f);
                // For example, <id name="x"/> becomes <item type="id" name="x"/>, and <attr
                // format="string" name="android:text" loses its format. An attr whose name comes
                // before its format is not matched. Rewritten text no longer matches, so a second
                // run changes nothing, and unchanged files are not written.
                String y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                if (!x.equals(y)) Files.writeString(f, y);
            }
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entry paths are normalized against the target, and any path that would fall
                // outside it, such as ../x, is skipped. Each file is copied from the stream
                // positioned at its entry, replacing an existing file.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child path before its parent, so every directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
