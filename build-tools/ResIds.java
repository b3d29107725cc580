/*
 * Rewrites app resource ids in the linked output by moving each id's type byte according to the
 * permutation in the static TYPE_MAP. main fills and checks that map before anything else, because
 * every rewriter reads it through remapRef, and remapRef also counts each changed id in the shared
 * refsChanged counter. rewriteApk buffers the archive. It hands the resources.arsc bytes to
 * rewriteArsc, which walks to the app package, its type string pool and each type chunk, and it
 * hands binary XML bytes to rewriteXml; both edit the byte arrays in place before they are written
 * back. The R.java pass and the verify step read sources with regexes, and parseR is shared by
 * verify and emitPublic.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build helper, run by Maven (antrun exec) right after `aapt package` (aapt v1).
 *
 * aapt v1 insists that type 0x01 of the app package is "attr" ("First type is not attr!"),
 * while the committed R.java (made by aapt2) has anim = 0x7f01xxxx. So aapt v1 links with
 * the app's type 0x01 resources moved to a free type id (public.xml filtered by the build),
 * and this tool then permutes type ids in the linked output:
 *   - resources.arsc: typeSpec/type chunk ids, the type-name string pool, every reference
 *     (values, bag parents, bag keys), bags re-sorted by key;
 *   - every compiled XML in the apk (AndroidManifest.xml, res/**.xml): resource map + values;
 *   - every R.java that aapt wrote (-J dir): 0x7fTTEEEE literals.
 * Then it checks that every id in the committed app R.java equals the linked table's id
 * (via the app R.java aapt wrote) and deletes that generated app R.java.
 *
 * Usage: java ResIds.java --apk F --types OLD=NEW[,OLD=NEW...] --r-dir DIR
 *                         [--app-r COMMITTED_R.java --app-package PKG [--missing fail|warn]]
 *             --missing warn: ids of R.java that the linked table lacks are only reported
 *             (a wrong id always fails)
 *        java ResIds.java --emit-public COMMITTED_R.java OUT_DIR
 *             writes OUT_DIR/public.xml (every id of R.java, final ids) and OUT_DIR/ids.xml
 *             (every id/... name: aapt v1 applies public.xml before it sees @+id in layouts).
 *             Style fields have '.' turned into '_' in R.java; this turns '_' back into '.',
 *             which is wrong for a style whose name really has '_': the check after linking
 *             (--app-r) reports such a resource as "not in the linked resources".
 */
public class ResIds {

    /**
     * Maps each old type id to its new one. It is a TreeMap so hexMap prints in ascending key
     * order. Only main writes it, and the permutation check there makes every value also a key,
     * e.g. {0x01=0x0c, 0x0c=0x01}.
     */
    static final Map<Integer, Integer> TYPE_MAP = new TreeMap<>();
    /**
     * Counts the ids that remapRef actually changed, in the archive and the R.java files alike.
     * main reads it before and after rewriteRJava to split the total between them.
     */
    static int refsChanged = 0;

    public static void main(String[] args) throws Exception {
        // --emit-public needs no type map or archive, so it returns before the option parsing
        // below.
        if (args.length == 3 && args[0].equals("--emit-public")) {
            emitPublic(Paths.get(args[1]), Paths.get(args[2]));
            return;
        }
        Map<String, String> opt = new LinkedHashMap<>();
        // Arguments are read as flag/value pairs: a trailing flag with no value is dropped, and a
        // repeated flag keeps its last value.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i], args[i + 1]);
        Path apk = Paths.get(req(opt, "--apk"));
        for (String pair : req(opt, "--types").split(",")) {
            String[] kv = pair.trim().split("=");
            // Integer.decode accepts 0x-prefixed hex or decimal, so 0x01=12 and 1=0x0c give the
            // same entry. A pair without '=' makes kv[1] throw.
            TYPE_MAP.put(Integer.decode(kv[0]), Integer.decode(kv[1]));
        }
        // A map such as {0x01=0x0c} alone fails here, because its keys {1} differ from its values
        // {12}; applying it would leave two types on id 0x0c.
        if (!TYPE_MAP.keySet().equals(new java.util.TreeSet<>(TYPE_MAP.values())))
            throw new IllegalArgumentException("--types must be a permutation, got " + TYPE_MAP);
        Path rDir = Paths.get(req(opt, "--r-dir"));

        // An all-identity map leaves every byte as it is, so the archive and the R.java files are
        // not rewritten, but the check below still runs.
        boolean identity = TYPE_MAP.entrySet().stream().allMatch(e -> e.getKey().equals(e.getValue()));
        if (!identity) {
        rewriteApk(apk);
        // Snapshot of the counter, so the R.java share can be printed as the difference.
        int inApk = refsChanged;
        int rFiles = rewriteRJava(rDir);
        System.out.println("ResIds: type map " + hexMap() + ": " + inApk + " ids rewritten in "
                + apk.getFileName() + ", " + (refsChanged - inApk) + " in " + rFiles + " R.java files");
        }

        if (opt.containsKey("--app-r")) {
            Path committed = Paths.get(opt.get("--app-r"));
            // The package name gives aapt's output path: com.example.app under rDir becomes
            // com/example/app/R.java.
            Path generated = rDir.resolve(req(opt, "--app-package").replace('.', '/')).resolve("R.java");
            verify(committed, generated, "warn".equals(opt.get("--missing")));
            // Reached only if verify did not throw, so on a mismatch the generated R.java stays on
            // disk.
            Files.delete(generated);
        }
    }

    static String req(Map<String, String> opt, String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k);
        return v;
    }

    static String hexMap() {
        return TYPE_MAP.entrySet().stream()
                .map(e -> String.format("0x%02x->0x%02x", e.getKey(), e.getValue()))
                .collect(Collectors.joining(","));
    }

    /**
     * Only ids of package 0x7f are moved, so framework ids such as 0x0101xxxx pass through.
     * Example with 0x01 mapped to 0x0c: 0x7f010003 masks to 0x7f000003 and ORs in 0x000c0000,
     * giving 0x7f0c0003, with the package byte and the entry bits kept.
     */
    static int remapRef(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        Integer n = TYPE_MAP.get(t);
        // Unmapped and self-mapped types return unchanged and are not counted.
        if (n == null || n == t) return id;
        refsChanged++;
        return (id & 0xff00ffff) | (n << 16);
    }

    static boolean isRefType(int dataType) {
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        return dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08;
    }

    /** Res_value at off: u16 size, u8 res0, u8 dataType, u32 data. */
    static void remapValue(ByteBuffer b, int off) {
        // Only the reference and attribute data types hold ids; any other value keeps its data
        // word untouched.
        int dataType = b.get(off + 3) & 0xff;
        if (isRefType(dataType)) b.putInt(off + 4, remapRef(b.getInt(off + 4)));
    }

    /**
     * Reads an unsigned 16-bit field in the buffer's byte order, which is how chunk types and
     * header sizes are stored.
     */
    static int u16(ByteBuffer b, int off) { return b.getShort(off) & 0xffff; }

    // ------------------------------------------------------------------ apk

    static void rewriteApk(Path apk) throws IOException {
        // All entries are read into memory first, so the ZipFile is closed before the file is
        // replaced. LinkedHashMap keeps the archive's entry order.
        Map<ZipEntry, byte[]> entries = new LinkedHashMap<>();
        try (ZipFile zf = new ZipFile(apk.toFile())) {
            for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                try (InputStream in = zf.getInputStream(e)) { entries.put(e, in.readAllBytes()); }
            }
        }
        // Writing to a sibling temp file and moving it over at the end leaves the original apk in
        // place if a rewrite throws partway.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (OutputStream fo = Files.newOutputStream(tmp); ZipOutputStream zo = new ZipOutputStream(fo)) {
            for (Map.Entry<ZipEntry, byte[]> me : entries.entrySet()) {
                ZipEntry old = me.getKey();
                byte[] data = me.getValue();
                // resources.arsc goes to the table rewriter. Other .xml entries go to the XML
                // rewriter only when they begin with chunk type 0x0003 in little-endian, so
                // plain-text XML is copied as is. Every other entry is copied unchanged.
                if (old.getName().equals("resources.arsc")) {
                    rewriteArsc(data);
                } else if (old.getName().endsWith(".xml") && data.length >= 8
                        && (data[0] & 0xff) == 0x03 && data[1] == 0x00) {
                    rewriteXml(data);
                }
                // The fresh entry carries only the name and time, so for deflated entries the
                // stream works out the sizes and CRC of the rewritten bytes itself.
                ZipEntry ne = new ZipEntry(old.getName());
                ne.setTime(old.getTime());
                // ZipOutputStream needs the size, compressed size and CRC set before putNextEntry
                // for STORED entries; both sizes equal the data length since nothing is
                // compressed. Other entries use the stream's default method, deflate.
                if (old.getMethod() == ZipEntry.STORED) {
                    ne.setMethod(ZipEntry.STORED);
                    ne.setSize(data.length);
                    ne.setCompressedSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ne.setCrc(crc.getValue());
                }
                zo.putNextEntry(ne);
                zo.write(data);
                zo.closeEntry();
            }
        }
        // REPLACE_EXISTING lets the temp file overwrite the original apk.
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    // ------------------------------------------------------------------ resources.arsc

    static void rewriteArsc(byte[] data) {
        // Wraps the entry's own array, so every put changes the bytes rewriteApk writes out. The
        // table header holds type 0x0002, its header size at +2 and the total size at +4.
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (u16(b, 0) != 0x0002) throw new IllegalStateException("not a resource table");
        int size = b.getInt(4);
        // Chunks follow the header back to back, and each chunk's size at +4 advances the walk.
        // Only package chunks (0x0200) are visited, so the global string pool is left alone.
        for (int pos = u16(b, 2); pos < size; pos += b.getInt(pos + 4)) {
            if (u16(b, pos) == 0x0200) rewritePackage(b, pos);
        }
    }

    static void rewritePackage(ByteBuffer b, int p) {
        int headerSize = u16(b, p + 2);
        int size = b.getInt(p + 4);
        // ResTable_package has its id at +8 and then a 128-char UTF-16 name (256 bytes), so the
        // type-strings offset sits at 12 + 256 = 268 and counts from the package start.
        int pkgId = b.getInt(p + 8);
        // Packages other than 0x7f in the same table are skipped.
        if (pkgId != 0x7f) return;
        int typeStrings = b.getInt(p + 268);
        // The type names are permuted once here, and the loop below renumbers the chunks
        // themselves.
        permuteTypeStrings(b, p + typeStrings);
        // Child chunks start after the package header. String pools and other chunk types are
        // stepped over by their size.
        for (int c = p + headerSize; c < p + size; c += b.getInt(c + 4)) {
            int type = u16(b, c);
            if (type == 0x0202 || type == 0x0201) {          // TYPE_SPEC, TYPE
                int id = b.get(c + 8) & 0xff;
                Integer n = TYPE_MAP.get(id);
                // The type id byte sits at +8 in both typeSpec and type chunks, and the new id is
                // written back as that single byte.
                if (n != null) b.put(c + 8, n.byteValue());
                // typeSpec chunks hold per-entry flags and no values, so only type chunks are
                // walked for references.
                if (type == 0x0201) rewriteTypeChunk(b, c);
            }
        }
    }

    /** Type names are the type string pool in type-id order: permute the string offsets. */
    static void permuteTypeStrings(ByteBuffer b, int sp) {
        // 0x0001 marks a string pool. Its string count is at +8 and its flags at +16, and the
        // offset array starts right after its header.
        if (u16(b, sp) != 0x0001) throw new IllegalStateException("type string pool not found");
        int hs = u16(b, sp + 2);
        int count = b.getInt(sp + 8);
        // Once names trade places the pool is no longer sorted, so its sorted flag is dropped.
        b.putInt(sp + 16, b.getInt(sp + 16) & ~1);          // clear SORTED_FLAG
        int[] offs = new int[count];
        for (int i = 0; i < count; i++) offs[i] = b.getInt(sp + hs + 4 * i);
        int[] out = offs.clone();
        for (Map.Entry<Integer, Integer> e : TYPE_MAP.entrySet()) {
            // Type id t names string t-1. With {0x01=0x0c, 0x0c=0x01}, out[11] takes offs[0] and
            // out[0] takes offs[11], so the names swap while the string data stays where it is.
            int from = e.getKey() - 1, to = e.getValue() - 1;
            if (from >= count || to >= count)
                throw new IllegalStateException("type id beyond the package's type count " + count);
            // Reading from the untouched offs while writing into the copy out lets the entries be
            // applied in any order.
            out[to] = offs[from];
        }
        for (int i = 0; i < count; i++) b.putInt(sp + hs + 4 * i, out[i]);
    }

    static void rewriteTypeChunk(ByteBuffer b, int c) {
        int headerSize = u16(b, c + 2);
        int flags = b.get(c + 9) & 0xff;
        int entryCount = b.getInt(c + 12);
        int entriesStart = b.getInt(c + 16);
        // Only the sparse flag (0x01) is handled; any other flag bit stops the build.
        if ((flags & ~0x01) != 0) throw new IllegalStateException("unsupported type chunk flags " + flags);
        boolean sparse = (flags & 0x01) != 0;
        for (int i = 0; i < entryCount; i++) {
            int off;
            if (sparse) {
                // A sparse record is a u16 index then a u16 offset in 4-byte units: a stored 5
                // means 20 bytes past entriesStart.
                off = u16(b, c + headerSize + 4 * i + 2) * 4;
            } else {
                off = b.getInt(c + headerSize + 4 * i);
                // 0xFFFFFFFF marks an absent entry in the dense offset table.
                if (off == -1) continue;                       // NO_ENTRY
            }
            // The entry header is a u16 size, a u16 flags and a u32 key. The key indexes the key
            // string pool and is not an id, so it is left alone.
            int e = c + entriesStart + off;
            int esize = u16(b, e);
            int eflags = u16(b, e + 2);
            if ((eflags & 0x0008) != 0) throw new IllegalStateException("compact entries unsupported");
            if ((eflags & 0x0001) != 0) {                      // FLAG_COMPLEX: ResTable_map_entry
                // In a map entry the parent reference is at +8 and the map count at +12, and the
                // maps follow at the header size. Each ResTable_map is a 4-byte name and an 8-byte
                // Res_value, 12 bytes in all.
                b.putInt(e + 8, remapRef(b.getInt(e + 8)));    // parent
                int count = b.getInt(e + 12);
                int m = e + esize;
                long[][] maps = new long[count][];
                // Keys and values are remapped first, so the sort below orders the records by
                // their new ids.
                for (int k = 0; k < count; k++) {
                    int r = m + 12 * k;
                    b.putInt(r, remapRef(b.getInt(r)));        // name (attr id / special key)
                    remapValue(b, r + 4);
                }
                // keep bag keys sorted (unsigned), as the runtime expects
                byte[][] recs = new byte[count][12];
                // Whole 12-byte records are copied, so each value moves with its key.
                for (int k = 0; k < count; k++) { b.position(m + 12 * k); b.get(recs[k]); }
                // Unsigned order keeps framework attrs 0x0101xxxx before app ids 0x7fxxxxxx. Under
                // {0x01=0x0c}, keys 0x7f010005 and 0x7f040000 become 0x7f0c0005 and 0x7f040000, so
                // their records trade places.
                Arrays.sort(recs, (x, y) -> Integer.compareUnsigned(
                        ByteBuffer.wrap(x).order(ByteOrder.LITTLE_ENDIAN).getInt(0),
                        ByteBuffer.wrap(y).order(ByteOrder.LITTLE_ENDIAN).getInt(0)));
                for (int k = 0; k < count; k++) { b.position(m + 12 * k); b.put(recs[k]); }
                // The relative get and put calls moved the position, so it is set back to 0.
                b.position(0);
            } else {
                // In a simple entry the Res_value follows the entry header, at esize.
                remapValue(b, e + esize);
            }
        }
    }

    // ------------------------------------------------------------------ compiled XML

    static void rewriteXml(byte[] data) {
        // Wraps the entry's bytes, so the edits land in the array rewriteApk writes. The chunks
        // are walked by header size and chunk size, as in the table.
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int size = b.getInt(4);
        for (int pos = u16(b, 2); pos < size; pos += b.getInt(pos + 4)) {
            int type = u16(b, pos), hs = u16(b, pos + 2), csize = b.getInt(pos + 4);
            if (type == 0x0180) {                              // RES_XML_RESOURCE_MAP_TYPE
                // The resource map is a bare array of u32 ids after the chunk header, one for each
                // attribute-name string: a 24-byte chunk with an 8-byte header holds 4 ids.
                for (int i = pos + hs; i < pos + csize; i += 4) b.putInt(i, remapRef(b.getInt(i)));
            } else if (type == 0x0102) {                       // RES_XML_START_ELEMENT_TYPE
                int ext = pos + hs;
                // attrExt starts with ns and name (8 bytes), then attributeStart, attributeSize
                // and attributeCount as u16 at +8, +10 and +12. attributeStart counts from the
                // ext, not from the chunk.
                int attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), attrCount = u16(b, ext + 12);
                // Each attribute is ns, name and rawValue (12 bytes) followed by its typed
                // Res_value, hence the +12.
                for (int a = 0; a < attrCount; a++) remapValue(b, ext + attrStart + a * attrSize + 12);
            } else if (type == 0x0104) {                       // RES_XML_CDATA_TYPE
                // The CDATA ext is a 4-byte string ref followed by a typed value.
                remapValue(b, pos + hs + 4);
            }
        }
    }

    // ------------------------------------------------------------------ R.java

    static final Pattern ID_LITERAL = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\\b");

    /**
     * Takes every file named R.java under dir, for every package aapt wrote. ID_LITERAL needs
     * exactly eight hex digits: \b fails if a ninth follows, so 0x7f0100031 is not touched.
     */
    static int rewriteRJava(Path dir) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) {
            files = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String src = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = ID_LITERAL.matcher(src);
            StringBuilder sb = new StringBuilder(src.length());
            while (m.find()) {
                // The pattern consumed the 7f prefix, so it is put back before parsing.
                int id = (int) Long.parseLong("7f" + m.group(1) + m.group(2), 16);
                int n = remapRef(id);
                // Every match is rewritten as lowercase %08x whether or not it changed, so an
                // unmapped 0x7F010003 comes back as 0x7f010003. Only remapped ids add to the
                // count.
                m.appendReplacement(sb, String.format("0x%08x", n));
            }
            m.appendTail(sb);
            // Each file is written back even when nothing matched.
            Files.writeString(f, sb.toString(), StandardCharsets.UTF_8);
        }
        return files.size();
    }

    static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
    static final Pattern FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)\\s*;");

    /**
     * Builds a map keyed "class.field", e.g. "anim.fade_in" -> 0x7f010000, from int fields with
     * hex values. The class is whichever "class X" appeared last, on the same line or an earlier
     * one. Fields before any class line are skipped, and styleable fields are left out.
     */
    static Map<String, Integer> parseR(Path f) throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        String cls = null;
        for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
            Matcher c = CLASS.matcher(line);
            if (c.find()) cls = c.group(1);
            Matcher m = FIELD.matcher(line);
            if (m.find() && cls != null && !cls.equals("styleable"))
                ids.put(cls + "." + m.group(1), (int) Long.parseLong(m.group(2).substring(2), 16));
        }
        return ids;
    }

    static void emitPublic(Path rJava, Path outDir) throws IOException {
        Map<String, Integer> ids = parseR(rJava);
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(ids.entrySet());
        // Unsigned comparison sorts by id, so public.xml lists resources in id order.
        sorted.sort((a, b) -> Integer.compareUnsigned(a.getValue(), b.getValue()));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated from " + rJava.getFileName() + " by build-tools/ResIds.java --emit-public -->\n"
                + "<resources>\n");
        StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : sorted) {
            // The type is the text before the first dot of the key that parseR built.
            String type = e.getKey().substring(0, e.getKey().indexOf('.'));
            String name = e.getKey().substring(type.length() + 1);
            if (type.equals("style")) name = name.replace('_', '.');
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, e.getValue()));
            // Each id resource also gets a declaration in ids.xml.
            if (type.equals("id")) idx.append(String.format("    <item type=\"id\" name=\"%s\" />%n", name));
        }
        Files.createDirectories(outDir);
        Files.writeString(outDir.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(outDir.resolve("ids.xml"), idx.append("</resources>\n").toString());
        System.out.println("ResIds: wrote " + sorted.size() + " public ids to " + outDir.resolve("public.xml"));
    }

    static void verify(Path committed, Path generated, boolean missingIsWarning) throws IOException {
        // Both sides go through parseR, so each drops the same kinds of field. Names found only in
        // the generated file are not checked.
        Map<String, Integer> want = parseR(committed), got = parseR(generated);
        List<String> bad = new ArrayList<>();
        int missing = 0;
        for (Map.Entry<String, Integer> e : want.entrySet()) {
            Integer g = got.get(e.getKey());
            // With warnings on, a missing name is printed and counted but does not fail the build.
            // A differing id always lands in bad.
            if (g == null && missingIsWarning) {
                System.out.println("ResIds: warning: " + e.getKey() + " is not in the linked resources");
                missing++;
            } else if (g == null) bad.add(e.getKey() + ": not in the linked resources");
            else if (!g.equals(e.getValue()))
                bad.add(String.format("%s: R.java 0x%08x, linked 0x%08x", e.getKey(), e.getValue(), g));
        }
        if (!bad.isEmpty()) {
            bad.forEach(s -> System.err.println("ResIds: MISMATCH " + s));
            // Every mismatch is printed first, and then a single exception stops the build.
            throw new IllegalStateException(bad.size() + " of " + want.size()
                    + " ids in " + committed + " differ from the linked resources");
        }
        System.out.println("ResIds: " + (want.size() - missing) + " of " + want.size() + " ids of "
                + committed.getFileName() + " match the linked resources"
                + (missing > 0 ? ", " + missing + " are missing from it" : ""));
    }
}
