// Stand-in part of the DNS-SD library (renamed into this package).
package com.lanvirix.android.hiddencamera.dnssd;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A DNS message as mDNS sends it (RFC 1035 wire format, RFC 6762), with the record types DNS-SD
 * needs (PTR, SRV, TXT, A, AAAA). Names are kept as label lists, so a dot inside an instance name
 * stays part of its label.
 */
public final class DnsMessage {
    public static final int TYPE_A = 1;
    public static final int TYPE_PTR = 12;
    public static final int TYPE_TXT = 16;
    public static final int TYPE_AAAA = 28;
    public static final int TYPE_SRV = 33;
    public static final int TYPE_ANY = 255;
    public static final int CLASS_IN = 1;

    public int id;
    public boolean response;
    /** Questions: records with name, type and class only. */
    public final List<Record> questions = new ArrayList<>();
    /** Answer, authority and additional records in one list. */
    public final List<Record> records = new ArrayList<>();

    public static final class Record {
        public List<String> name;
        public int type;
        public int rrClass = CLASS_IN;
        public int ttl = 120;
        /** Raw data for A, AAAA and TXT. */
        public byte[] data = new byte[0];
        /** PTR and SRV target name. */
        public List<String> target;
        /** SRV port. */
        public int port;

        public Record(List<String> name, int type) {
            this.name = name;
            this.type = type;
        }
    }

    /** Splits "a.b.c." into labels; empty labels (root, doubled dots) are dropped. */
    public static List<String> labels(String name) {
        List<String> result = new ArrayList<>();
        for (String label : name.split("\\.")) {
            if (!label.isEmpty()) {
                result.add(label);
            }
        }
        return result;
    }

    /** Joins labels into a fully qualified name with a trailing dot; no labels gives ".". */
    public static String join(List<String> labels) {
        if (labels.isEmpty()) {
            return ".";
        }
        StringBuilder builder = new StringBuilder();
        for (String label : labels) {
            builder.append(label).append('.');
        }
        return builder.toString();
    }

    public static boolean sameName(List<String> a, List<String> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).equalsIgnoreCase(b.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static byte[] encodeTxt(Map<String, String> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            String text = entry.getValue() == null ? entry.getKey() : entry.getKey() + "=" + entry.getValue();
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            out.write(Math.min(bytes.length, 255));
            out.write(bytes, 0, Math.min(bytes.length, 255));
        }
        return out.toByteArray();
    }

    /** TXT strings "key=value" become map entries; a string without '=' maps its key to null. */
    public static Map<String, String> decodeTxt(byte[] data) {
        Map<String, String> entries = new LinkedHashMap<>();
        int offset = 0;
        while (offset < data.length) {
            int length = data[offset] & 0xff;
            int end = Math.min(offset + 1 + length, data.length);
            String text = new String(data, offset + 1, end - offset - 1, StandardCharsets.UTF_8);
            int equals = text.indexOf('=');
            if (equals > 0) {
                entries.put(text.substring(0, equals), text.substring(equals + 1));
            } else if (!text.isEmpty()) {
                entries.put(text, null);
            }
            offset = end;
        }
        return entries;
    }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, id);
        writeShort(out, response ? 0x8400 : 0);
        writeShort(out, questions.size());
        writeShort(out, records.size());
        writeShort(out, 0);
        writeShort(out, 0);
        for (Record question : questions) {
            writeName(out, question.name);
            writeShort(out, question.type);
            writeShort(out, question.rrClass);
        }
        for (Record record : records) {
            writeName(out, record.name);
            writeShort(out, record.type);
            writeShort(out, record.rrClass);
            writeShort(out, record.ttl >>> 16);
            writeShort(out, record.ttl);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (record.type == TYPE_PTR) {
                writeName(data, record.target);
            } else if (record.type == TYPE_SRV) {
                writeShort(data, 0);
                writeShort(data, 0);
                writeShort(data, record.port);
                writeName(data, record.target);
            } else {
                data.write(record.data, 0, record.data.length);
            }
            writeShort(out, data.size());
            out.write(data.toByteArray(), 0, data.size());
        }
        return out.toByteArray();
    }

    /** Reads a message; throws IllegalArgumentException on a truncated or malformed one. */
    public static DnsMessage decode(byte[] bytes, int length) {
        try {
            byte[] message = Arrays.copyOf(bytes, length);
            DnsMessage result = new DnsMessage();
            result.id = readShort(message, 0);
            result.response = (readShort(message, 2) & 0x8000) != 0;
            int questionCount = readShort(message, 4);
            int recordCount = readShort(message, 6) + readShort(message, 8) + readShort(message, 10);
            int[] offset = {12};
            for (int i = 0; i < questionCount; i++) {
                Record question = new Record(readName(message, offset), readShort(message, offset[0]));
                // The top bit of the class asks for a unicast answer (RFC 6762 §5.4).
                question.rrClass = readShort(message, offset[0] + 2) & 0x7fff;
                offset[0] += 4;
                result.questions.add(question);
            }
            for (int i = 0; i < recordCount; i++) {
                Record record = new Record(readName(message, offset), readShort(message, offset[0]));
                // The top bit of the class is the cache-flush bit (RFC 6762 §10.2).
                record.rrClass = readShort(message, offset[0] + 2) & 0x7fff;
                record.ttl = (readShort(message, offset[0] + 4) << 16) | readShort(message, offset[0] + 6);
                int dataLength = readShort(message, offset[0] + 8);
                int start = offset[0] + 10;
                if (start + dataLength > message.length) {
                    throw new IllegalArgumentException("record data past the end");
                }
                if (record.type == TYPE_PTR) {
                    record.target = readName(message, new int[]{start});
                } else if (record.type == TYPE_SRV) {
                    record.port = readShort(message, start + 4);
                    record.target = readName(message, new int[]{start + 6});
                } else {
                    record.data = Arrays.copyOfRange(message, start, start + dataLength);
                }
                offset[0] = start + dataLength;
                result.records.add(record);
            }
            return result;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("truncated DNS message", e);
        }
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }

    private static void writeName(ByteArrayOutputStream out, List<String> name) {
        for (String label : name) {
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(Math.min(bytes.length, 63));
            out.write(bytes, 0, Math.min(bytes.length, 63));
        }
        out.write(0);
    }

    private static int readShort(byte[] message, int offset) {
        return ((message[offset] & 0xff) << 8) | (message[offset + 1] & 0xff);
    }

    /** Reads a name at offset[0], following compression pointers, and moves offset[0] past it. */
    private static List<String> readName(byte[] message, int[] offset) {
        List<String> labels = new ArrayList<>();
        int position = offset[0];
        boolean jumped = false;
        int jumps = 0;
        while (true) {
            int length = message[position] & 0xff;
            if ((length & 0xc0) == 0xc0) {
                if (++jumps > 32) {
                    throw new IllegalArgumentException("compression loop");
                }
                if (!jumped) {
                    offset[0] = position + 2;
                }
                jumped = true;
                position = ((length & 0x3f) << 8) | (message[position + 1] & 0xff);
            } else if (length == 0) {
                if (!jumped) {
                    offset[0] = position + 1;
                }
                return labels;
            } else {
                if (position + 1 + length > message.length) {
                    throw new IllegalArgumentException("label past the end");
                }
                labels.add(new String(message, position + 1, length, StandardCharsets.UTF_8));
                position += 1 + length;
            }
        }
    }
}
