package dev.zalvavia.minecraft.sprinklers.block;

/**
 * Tier dell'irrigatore: l'id usato nei nomi "sprinkler_<id>" e il raggio
 * orizzontale (in blocchi, su X e Z) che l'irrigatore bagna.
 */
public enum SprinklerTier {
    COPPER("copper", 1),
    IRON("iron", 2),
    DIAMOND("diamond", 3);

    private final String id;
    private final int range;

    SprinklerTier(String id, int range) {
        this.id = id;
        this.range = range;
    }

    public String getId() {
        return id;
    }

    public int getRange() {
        return range;
    }
}
