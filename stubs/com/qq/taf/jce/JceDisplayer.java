// Stand-in for the outside JCE runtime (com.qq.taf.jce): writes a struct's fields as indented "name: value" lines.
package com.qq.taf.jce;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class JceDisplayer {
	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	private void line(String name, Object value) {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		sb.append(name).append(": ").append(value).append('\n');
	}

	public JceDisplayer display(boolean b, String name) {
		line(name, b ? "T" : "F");
		return this;
	}

	public JceDisplayer display(byte b, String name) {
		line(name, b);
		return this;
	}

	public JceDisplayer display(short n, String name) {
		line(name, n);
		return this;
	}

	public JceDisplayer display(int n, String name) {
		line(name, n);
		return this;
	}

	public JceDisplayer display(long n, String name) {
		line(name, n);
		return this;
	}

	public JceDisplayer display(String s, String name) {
		line(name, s);
		return this;
	}

	public JceDisplayer display(byte[] b, String name) {
		line(name, b == null ? "null" : Arrays.toString(b));
		return this;
	}

	public <T> JceDisplayer display(Collection<T> c, String name) {
		line(name, c == null ? "null" : "size " + c.size());
		if (c != null) {
			for (T o : c) {
				element(o);
			}
		}
		return this;
	}

	public <K, V> JceDisplayer display(Map<K, V> m, String name) {
		// Prints the map's toString on one line; the library's displayer lists each entry on
		// indented lines.
		line(name, m);
		return this;
	}

	public JceDisplayer display(JceStruct s, String name) {
		// No closing brace follows, unlike the library.
		line(name, s == null ? "null" : "{");
		if (s != null) {
			s.display(sb, level + 1);
		}
		return this;
	}

	private void element(Object o) {
		if (o instanceof JceStruct) {
			new JceDisplayer(sb, level + 1).display((JceStruct) o, "");
		} else {
			new JceDisplayer(sb, level + 1).line("", o);
		}
	}
}
