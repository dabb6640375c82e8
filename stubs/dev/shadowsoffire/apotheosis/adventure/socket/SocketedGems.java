// Replacement for Apotheosis' SocketedGems.
package dev.shadowsoffire.apotheosis.adventure.socket;

import java.util.Iterator;
import java.util.List;

import dev.shadowsoffire.apotheosis.adventure.socket.gem.GemInstance;

public record SocketedGems(List<GemInstance> gems) implements Iterable<GemInstance> {
    public static final SocketedGems EMPTY = new SocketedGems(List.of());

    public boolean isEmpty() { return gems.isEmpty(); }
    public Iterator<GemInstance> iterator() { return gems.iterator(); }
}
