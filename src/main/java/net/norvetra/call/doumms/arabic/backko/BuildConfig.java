package net.norvetra.call.doumms.arabic.backko;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
