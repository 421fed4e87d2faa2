// Stand-in for the AIR runtime's FREObject: one value handed over from the ActionScript side.
// Reading it as another type than the one it holds throws, as the runtime does.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	public FREObject(Object value) {
		this.value = value;
	}

	public String getAsString() {
		return (String) this.value;
	}

	public boolean getAsBool() {
		return (Boolean) this.value;
	}

}
