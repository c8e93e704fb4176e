/*
 * Checked exception carrying only a message; the static factory and the constructor produce
 * identical instances.
 */
package com.elvalio.itelmobiledialer.signalling.configuration;

public class ConfigurationException extends Exception {

	public static ConfigurationException buildConfigurationException(String message) {
		return new ConfigurationException(message);
	}
	
	public ConfigurationException(String message) {
		super(message);
	}
}
