// Stand-in for ProtocolLib.
package com.comphenix.protocol.reflect;

import java.util.List;

/** The packet's fields of one type, in order. */
public class StructureModifier<T> {
	private final List<T> values;

	public StructureModifier(List<T> values) {
		this.values = values;
	}

	public T read(int fieldIndex) {
		return values.get(fieldIndex);
	}
}
