// Stand-in for the outside JCE runtime (com.qq.taf.jce): the tagged binary reader.
// It skips unknown and lower tags, accepts narrower integer forms, and raises JceDecodeException for a
// missing required field or a malformed buffer.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.qq.taf.jce.JceOutputStream.*;

public final class JceInputStream {
	private static final int FLOAT = 4, DOUBLE = 5;

	private final byte[] buf;
	private int pos;
	private String charset = "GBK";
	private int headType, headTag, headLen;

	public JceInputStream(byte[] bs) {
		// A null buffer reads as empty, so required fields throw JceDecodeException; the library
		// wraps it in a ByteBuffer and fails with NullPointerException.
		buf = bs == null ? new byte[0] : bs;
	}

	public int setServerEncoding(String enc) {
		charset = enc;
		return 0;
	}

	private void need(int n) {
		if (n < 0 || pos + n > buf.length) {
			throw new JceDecodeException("buffer underflow at " + pos + ", need " + n);
		}
	}

	private long raw(int bytes) {
		need(bytes);
		long v = buf[pos++];
		for (int i = 1; i < bytes; i++) {
			v = (v << 8) | (buf[pos++] & 0xFF);
		}
		return v;
	}

	/** Reads the head at pos without moving, into headType/headTag/headLen; false at the end of the buffer. */
	private boolean peekHead() {
		if (pos >= buf.length) {
			return false;
		}
		int b = buf[pos] & 0xFF;
		headType = b & 0x0F;
		headTag = b >> 4;
		headLen = 1;
		if (headTag == 15) {
			need(2);
			headTag = buf[pos + 1] & 0xFF;
			headLen = 2;
		}
		return true;
	}

	private void readHead() {
		if (!peekHead()) {
			throw new JceDecodeException("no head at " + pos);
		}
		pos += headLen;
	}

	/** Moves to the field with this tag; false (nothing consumed of the next head) where it is absent. */
	private boolean skipToTag(int tag) {
		while (peekHead()) {
			if (headType == STRUCT_END || headTag > tag) {
				return false;
			}
			if (headTag == tag) {
				return true;
			}
			pos += headLen;
			skipField(headType);
		}
		return false;
	}

	private void skipField(int type) {
		switch (type) {
		case BYTE: need(1); pos += 1; break;
		case SHORT: need(2); pos += 2; break;
		case INT: case FLOAT: need(4); pos += 4; break;
		case LONG: case DOUBLE: need(8); pos += 8; break;
		case STRING1: { int len = (int) raw(1) & 0xFF; need(len); pos += len; break; }
		case STRING4: { int len = (int) raw(4); need(len); pos += len; break; }
		case MAP: { int n = read(0, 0, true); for (int i = 0; i < 2 * n; i++) { readHead(); skipField(headType); } break; }
		case LIST: { int n = read(0, 0, true); for (int i = 0; i < n; i++) { readHead(); skipField(headType); } break; }
		case STRUCT_BEGIN: skipToStructEnd(); break;
		case STRUCT_END: case ZERO_TAG: break;
		case SIMPLE_LIST: { readHead(); int len = read(0, 0, true); need(len); pos += len; break; }
		default: throw new JceDecodeException("unknown type " + type);
		}
	}

	private void skipToStructEnd() {
		int type;
		do {
			readHead();
			type = headType;
			skipField(type);
		} while (type != STRUCT_END);
	}

	private boolean present(int tag, boolean isRequire) {
		if (skipToTag(tag)) {
			readHead();
			return true;
		}
		if (isRequire) {
			throw new JceDecodeException("require field not exist, tag " + tag);
		}
		return false;
	}

	private long integer(long n, int tag, boolean isRequire, int widest) {
		if (!present(tag, isRequire)) {
			return n;
		}
		if (headType == ZERO_TAG) {
			return 0;
		}
		if (headType > widest) {
			throw new JceDecodeException("type mismatch at tag " + tag + ": " + headType);
		}
		return raw(1 << headType);
	}

	public boolean read(boolean b, int tag, boolean isRequire) {
		return read((byte) (b ? 1 : 0), tag, isRequire) != 0;
	}

	public byte read(byte b, int tag, boolean isRequire) {
		return (byte) integer(b, tag, isRequire, BYTE);
	}

	public short read(short n, int tag, boolean isRequire) {
		return (short) integer(n, tag, isRequire, SHORT);
	}

	public int read(int n, int tag, boolean isRequire) {
		return (int) integer(n, tag, isRequire, INT);
	}

	public long read(long n, int tag, boolean isRequire) {
		return integer(n, tag, isRequire, LONG);
	}

	public String readString(int tag, boolean isRequire) {
		if (!present(tag, isRequire)) {
			return null;
		}
		int len;
		if (headType == STRING1) {
			len = (int) raw(1) & 0xFF;
		} else if (headType == STRING4) {
			len = (int) raw(4);
		} else {
			throw new JceDecodeException("type mismatch at tag " + tag + ": " + headType);
		}
		need(len);
		try {
			String s = new String(buf, pos, len, charset);
			pos += len;
			return s;
		} catch (UnsupportedEncodingException e) {
			throw new JceDecodeException(e.toString());
		}
	}

	public byte[] read(byte[] proto, int tag, boolean isRequire) {
		if (!present(tag, isRequire)) {
			return null;
		}
		if (headType == SIMPLE_LIST) {
			// The inner head's type is not checked here; the library throws a type mismatch unless
			// it is BYTE.
			readHead();
			int len = read(0, 0, true);
			need(len);
			byte[] b = new byte[len];
			System.arraycopy(buf, pos, b, 0, len);
			pos += len;
			return b;
		}
		if (headType == LIST) {
			int len = read(0, 0, true);
			need(len);
			byte[] b = new byte[len];
			for (int i = 0; i < len; i++) {
				b[i] = read((byte) 0, 0, true);
			}
			return b;
		}
		throw new JceDecodeException("type mismatch at tag " + tag + ": " + headType);
	}

	public JceStruct read(JceStruct proto, int tag, boolean isRequire) {
		if (!present(tag, isRequire)) {
			return null;
		}
		if (headType != STRUCT_BEGIN) {
			throw new JceDecodeException("type mismatch at tag " + tag + ": " + headType);
		}
		JceStruct s;
		try {
			s = proto.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new JceDecodeException("cannot create " + proto.getClass().getName());
		}
		s.readFrom(this);
		skipToStructEnd();
		return s;
	}

	@SuppressWarnings("unchecked")
	public <T> Object read(T proto, int tag, boolean isRequire) {
		if (proto instanceof byte[]) {
			return read((byte[]) proto, tag, isRequire);
		} else if (proto instanceof Byte) {
			return read(((Byte) proto).byteValue(), tag, isRequire);
		} else if (proto instanceof Boolean) {
			return read(((Boolean) proto).booleanValue(), tag, isRequire);
		} else if (proto instanceof Short) {
			return read(((Short) proto).shortValue(), tag, isRequire);
		} else if (proto instanceof Integer) {
			return read(((Integer) proto).intValue(), tag, isRequire);
		} else if (proto instanceof Long) {
			return read(((Long) proto).longValue(), tag, isRequire);
		} else if (proto instanceof String) {
			return readString(tag, isRequire);
		} else if (proto instanceof JceStruct) {
			return read((JceStruct) proto, tag, isRequire);
		} else if (proto instanceof List) {
			return readList((List<Object>) proto, tag, isRequire);
		} else if (proto instanceof Map) {
			return readMap((Map<Object, Object>) proto, tag, isRequire);
		}
		// Float, Double and primitive array prototypes also end here; the library's generic read
		// decodes them.
		throw new JceDecodeException("unsupported prototype " + (proto == null ? null : proto.getClass()));
	}

	private ArrayList<Object> readList(List<Object> proto, int tag, boolean isRequire) {
		if (!present(tag, isRequire)) {
			return null;
		}
		if (headType != LIST) {
			throw new JceDecodeException("type mismatch at tag " + tag + ": " + headType);
		}
		int n = read(0, 0, true);
		if (n < 0) {
			throw new JceDecodeException("negative size " + n);
		}
		// An empty prototype still reads the field and throws on the first element; the library
		// returns a new empty list without reading.
		Object element = proto.isEmpty() ? null : proto.get(0);
		ArrayList<Object> list = new ArrayList<Object>();
		for (int i = 0; i < n; i++) {
			list.add(read(element, 0, true));
		}
		return list;
	}

	private HashMap<Object, Object> readMap(Map<Object, Object> proto, int tag, boolean isRequire) {
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		if (!present(tag, isRequire)) {
			return map;
		}
		if (headType != MAP) {
			throw new JceDecodeException("type mismatch at tag " + tag + ": " + headType);
		}
		int n = read(0, 0, true);
		if (n < 0) {
			throw new JceDecodeException("negative size " + n);
		}
		// The same holds for an empty map prototype, where the library returns an empty map at
		// once.
		Map.Entry<Object, Object> entry = proto.isEmpty() ? null : proto.entrySet().iterator().next();
		for (int i = 0; i < n; i++) {
			Object k = read(entry == null ? null : entry.getKey(), 0, true);
			Object v = read(entry == null ? null : entry.getValue(), 1, true);
			map.put(k, v);
		}
		return map;
	}
}
