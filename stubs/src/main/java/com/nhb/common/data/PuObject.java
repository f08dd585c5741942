// Stand-in for nhb-common's PuObject: string keys to values (text, numbers, objects, lists), read and
// written as JSON with Gson.
package com.nhb.common.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PuObject implements PuObjectRO, Iterable<Map.Entry<String, PuValue>> {

	private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	private final Map<String, Object> values;

	public PuObject() {
		this(new LinkedHashMap<>());
	}

	private PuObject(Map<String, Object> values) {
		this.values = values;
	}

	public static PuObject fromObject(Map<String, ?> map) {
		return new PuObject(new LinkedHashMap<>(map));
	}

	public static PuObject fromJSON(String json) {
		return new PuObject(GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {}.getType()));
	}

	private static Object plain(Object value) {
		if (value instanceof PuObject) {
			return ((PuObject) value).values;
		}
		if (value instanceof Collection) {
			List<Object> list = new ArrayList<>();
			for (Object item : (Collection<?>) value) {
				list.add(plain(item));
			}
			return list;
		}
		return value;
	}

	public void set(String key, Object value) {
		this.values.put(key, plain(value));
	}

	@Override
	public boolean variableExists(String key) {
		return this.values.containsKey(key);
	}

	@Override
	public String getString(String key) {
		return new PuValue(this.values.get(key)).getString();
	}

	public int getInteger(String key) {
		return Integer.parseInt(this.getString(key));
	}

	@SuppressWarnings("unchecked")
	@Override
	public PuObject getPuObject(String key) {
		Object value = this.values.get(key);
		return value == null ? null : new PuObject((Map<String, Object>) value);
	}

	@SuppressWarnings("unchecked")
	public List<PuObject> getPuObjectList(String key) {
		List<PuObject> list = new ArrayList<>();
		for (Object item : (List<Object>) this.values.get(key)) {
			list.add(new PuObject((Map<String, Object>) item));
		}
		return list;
	}

	@Override
	public Iterator<Map.Entry<String, PuValue>> iterator() {
		List<Map.Entry<String, PuValue>> entries = new ArrayList<>();
		this.values.forEach((key, value) -> entries.add(new SimpleEntry<>(key, new PuValue(value))));
		return entries.iterator();
	}

	public Map<String, Object> toMap() {
		return this.values;
	}

	@Override
	public String toJSON() {
		return GSON.toJson(this.values);
	}

	@Override
	public String toString() {
		return this.toJSON();
	}
}
