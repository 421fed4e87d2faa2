// Stand-in for the AIR runtime's FREExtension: what the runtime calls on an extension's initializer.
package com.adobe.fre;

public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();

}
