/*
 * Build helper, run by exec-maven-plugin before compiling. Maven puts no AAR on a class path, so
 * this unzips each AAR's classes.jar into target/classes (target/test-classes for test-only AARs),
 * extracts the resources of the compile AARs, and runs aapt once to make R and target/resources.ap_.
 * Arguments: the target folder and Android's framework-res.apk.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Works in one pass: reads the two lists, unpacks every AAR, collects resource folders and library
 * packages into one aapt command, and exits with aapt's exit code, so a failed resource build
 * fails the Maven step.
 */
public class AarSetup {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        // AARs named in aars-compile.txt count as main; every other entry of aars-all.txt is
        // treated as test-only.
        List<String> compile = listed(target.resolve("aars-compile.txt"));
        Path generated = Files.createDirectories(target.resolve("generated-sources/r"));
        // -m writes R.java under the -J folder, -F writes the packaged resources and -I links
        // against the framework; the app's own src/main/res is the first -S folder, and library
        // folders are appended after it.
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[1], "-J", generated.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        for (String aar : listed(target.resolve("aars-all.txt"))) {
            boolean main = compile.contains(aar);
            // Each AAR is extracted into a folder named after its file, so lib.aar goes to
            // target/aars/lib.aar.
            Path unpacked = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString());
            try (ZipFile zip = new ZipFile(aar)) {
                ZipEntry classes = zip.getEntry("classes.jar");
                if (classes != null) {
                    // The classes in classes.jar land straight in the class folder beside the
                    // app's own; an AAR without classes.jar adds no classes.
                    unzip(zip.getInputStream(classes), target.resolve(main ? "classes" : "test-classes"));
                }
                // Test-only AARs stop here, so their resources are not extracted and aapt never
                // sees them.
                if (!main) {
                    continue;
                }
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    if (!entry.isDirectory() && (name.startsWith("res/") || name.equals("AndroidManifest.xml")
                            || name.equals("R.txt"))) {
                        copy(zip.getInputStream(entry), unpacked.resolve(name));
                    }
                }
            }
            if (Files.isDirectory(unpacked.resolve("res"))) {
                aapt.add("-S");
                aapt.add(unpacked.resolve("res").toString());
            }
            Path rTxt = unpacked.resolve("R.txt");
            // Only an AAR whose R.txt exists and is non-empty has its manifest package listed, so
            // aapt also writes an R class in that package.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                // Takes the first package attribute in the manifest text, so
                // package="com.example.lib" gives com.example.lib.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(unpacked.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        if (!packages.isEmpty()) {
            aapt.add("--extra-packages");
            // aapt expects the packages for --extra-packages joined with colons.
            aapt.add(String.join(":", packages));
        }
        // inheritIO shows aapt's output in the Maven log; the JVM exits with aapt's status, so a
        // nonzero status fails the build.
        System.exit(new ProcessBuilder(aapt).inheritIO().start().waitFor());
    }

    static List<String> listed(Path file) throws IOException {
        // A missing or blank list file gives an empty list; otherwise entries are split on the
        // platform path separator, ':' on Unix and ';' on Windows.
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split(java.io.File.pathSeparator));
    }

    static void unzip(InputStream jar, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            // Directory entries are skipped; copy creates each file's parent folders.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    copy(in, into.resolve(entry.getName()));
                }
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        // Parent folders come first so nested entries can be written; REPLACE_EXISTING lets a
        // rerun, or a later AAR with the same entry, overwrite the file.
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
