/*
 * Plain holder for a byte array, a separate length and a compressed flag.
 */
package unnamed;

public final class Chunk {
	public final int length;
	public final byte[] data;
	public final boolean compressed;

	public Chunk(int length, byte[] data, boolean compressed) {
		this.length = length;
		this.data = data;
		this.compressed = compressed;
	}
}
