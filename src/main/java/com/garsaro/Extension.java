package com.garsaro;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		// One context type only: every call gets a new ExtensionContext.
		return new ExtensionContext();
	}

	@Override
	public void dispose() {
	}

}
