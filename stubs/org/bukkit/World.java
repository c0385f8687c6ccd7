// Stand-in for the Bukkit API's World: players who name the same world share one instance.
package org.bukkit;

public class World {
}
