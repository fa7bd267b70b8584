// Stand-in for androidx emoji2 internals (the reader of an emoji font's metadata table), which the
// app's build does not include.
package app.emoji.loader;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataListReader {
    private static final int META_TAG = ('m' << 24) | ('e' << 16) | ('t' << 8) | 'a';

    // The font's "meta" table, found through the OpenType table directory.
    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate();
        buffer.position(4);
        int tableCount = buffer.getShort() & 0xFFFF;
        buffer.position(12);
        for (int i = 0; i < tableCount; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            long length = buffer.getInt() & 0xFFFFFFFFL;
            if (tag == META_TAG) {
                ByteBuffer table = font.duplicate();
                table.position((int) offset);
                table.limit((int) (offset + length));
                // Gives the whole meta table; emoji2 reads the Emji entry within.
                return table.slice().asReadOnlyBuffer();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
