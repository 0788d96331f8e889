// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.command;

public abstract class Command {
	private final String label;

	protected Command(String name) {
		this.label = name;
	}

	public String getLabel() {
		return label;
	}
}
