// Stand-in for the outside JCE runtime (com.qq.taf.jce): the base of every tagged struct.
package com.qq.taf.jce;

public abstract class JceStruct implements java.io.Serializable, Cloneable {
	public abstract void writeTo(JceOutputStream os);

	public abstract void readFrom(JceInputStream is);

	public void display(StringBuilder sb, int level) {
	}

	public byte[] toByteArray() {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		return os.toByteArray();
	}
}
