// Stand-in for the outside JCE runtime (com.qq.taf.jce): the tagged binary writer.
// Each field is a head (tag and type) and a value; integers take their smallest form; null references are written empty.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

/**
 * Writes JCE tagged fields into an in-memory buffer. Unlike the JCE runtime, which has float and
 * double types, this writer has neither: it offers no float or double write, and writeObject
 * throws IllegalArgumentException for a Float or Double value inside a list or map.
 */
public class JceOutputStream {
	static final byte BYTE = 0, SHORT = 1, INT = 2, LONG = 3, STRING1 = 6, STRING4 = 7, MAP = 8, LIST = 9,
			STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO_TAG = 12, SIMPLE_LIST = 13;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream(128);
	private String charset = "GBK";

	public int setServerEncoding(String enc) {
		charset = enc;
		return 0;
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	private void head(int type, int tag) {
		if (tag < 15) {
			out.write((tag << 4) | type);
		} else {
			out.write(0xF0 | type);
			out.write(tag);
		}
	}

	private void raw(long v, int bytes) {
		for (int i = bytes - 1; i >= 0; i--) {
			out.write((int) (v >>> (8 * i)));
		}
	}

	public void write(boolean b, int tag) {
		write((byte) (b ? 1 : 0), tag);
	}

	public void write(byte b, int tag) {
		if (b == 0) {
			head(ZERO_TAG, tag);
		} else {
			head(BYTE, tag);
			out.write(b);
		}
	}

	public void write(short n, int tag) {
		if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
			write((byte) n, tag);
		} else {
			head(SHORT, tag);
			raw(n, 2);
		}
	}

	public void write(int n, int tag) {
		if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
			write((short) n, tag);
		} else {
			head(INT, tag);
			raw(n, 4);
		}
	}

	public void write(long n, int tag) {
		if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
			write((int) n, tag);
		} else {
			head(LONG, tag);
			raw(n, 8);
		}
	}

	public void write(String s, int tag) {
		byte[] b;
		try {
			b = (s == null ? "" : s).getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		if (b.length > 255) {
			head(STRING4, tag);
			raw(b.length, 4);
		} else {
			head(STRING1, tag);
			out.write(b.length);
		}
		out.write(b, 0, b.length);
	}

	public void write(byte[] b, int tag) {
		if (b == null) {
			b = new byte[0];
		}
		head(SIMPLE_LIST, tag);
		head(BYTE, 0);
		write(b.length, 0);
		out.write(b, 0, b.length);
	}

	public <T> void write(Collection<T> c, int tag) {
		head(LIST, tag);
		write(c == null ? 0 : c.size(), 0);
		if (c != null) {
			for (T o : c) {
				writeObject(o, 0);
			}
		}
	}

	public <K, V> void write(Map<K, V> m, int tag) {
		head(MAP, tag);
		write(m == null ? 0 : m.size(), 0);
		if (m != null) {
			for (Map.Entry<K, V> e : m.entrySet()) {
				writeObject(e.getKey(), 0);
				writeObject(e.getValue(), 1);
			}
		}
	}

	public void write(JceStruct s, int tag) {
		head(STRUCT_BEGIN, tag);
		if (s != null) {
			s.writeTo(this);
		}
		head(STRUCT_END, 0);
	}

	private void writeObject(Object o, int tag) {
		if (o instanceof Byte) {
			write(((Byte) o).byteValue(), tag);
		} else if (o instanceof Boolean) {
			write(((Boolean) o).booleanValue(), tag);
		} else if (o instanceof Short) {
			write(((Short) o).shortValue(), tag);
		} else if (o instanceof Integer) {
			write(((Integer) o).intValue(), tag);
		} else if (o instanceof Long) {
			write(((Long) o).longValue(), tag);
		} else if (o instanceof String) {
			write((String) o, tag);
		} else if (o instanceof byte[]) {
			write((byte[]) o, tag);
		} else if (o instanceof Collection) {
			write((Collection<?>) o, tag);
		} else if (o instanceof Map) {
			write((Map<?, ?>) o, tag);
		} else if (o instanceof JceStruct) {
			write((JceStruct) o, tag);
		} else {
			throw new IllegalArgumentException("unsupported jce type " + (o == null ? null : o.getClass()));
		}
	}
}
