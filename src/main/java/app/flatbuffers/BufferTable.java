/*
 * Reads a FlatBuffers table: reset points it at a table and locates its vtable, and vtableOffset
 * returns a field's offset from the vtable, or 0 for positions past its end.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Utf8;

public class BufferTable {

    public ByteBuffer buffer;

    public int offset;

    public int vtableStart;
    public int vtableSize;

    public BufferTable() {
        // Lazily creates the shared default instance.
        Utf8.getDefault();
    }

    public int vtableOffset(int i) {
        return i < this.vtableSize ? this.buffer.getShort(this.vtableStart + i) : 0;
    }

    public void reset(int i, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;

        if (byteBuffer != null) {
            this.offset = i;
            // The table's first int is a signed distance back to its vtable, e.g. a table at 100
            // holding 12 has its vtable at 88.
            int vtablePos = i - byteBuffer.getInt(i);
            this.vtableStart = vtablePos;
            this.vtableSize = this.buffer.getShort(vtablePos);
            return;
        }
        this.offset = 0;
        this.vtableStart = 0;
        this.vtableSize = 0;
    }
}
