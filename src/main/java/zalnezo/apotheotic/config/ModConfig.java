package zalnezo.apotheotic.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Forge config class.
 * <p>
 * Provides settings from the .toml config file:
 * Advanced Salvaging bonus chance and Gem stripping toggle.
 */
public class ModConfig {

    // ── Bonus range ──────────────────────────────────────────────
    private static final double MIN_BONUS = -100.0;
    /**
     * These bounds are shared by defineInRange and by the clamp in getBonusChance, so keep them in
     * one place.
     */
    private static final double MAX_BONUS = 1000.0;

    // ── Config builder & spec ──────────────────────────────────
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // ── Config values ────────────────────────────────────────────
    public static final ForgeConfigSpec.BooleanValue ENABLE_ADVANCED_SALVAGING;
    public static final ForgeConfigSpec.BooleanValue STRIP_GEMS;
    public static final ForgeConfigSpec.DoubleValue LEVEL_1_BONUS;
    public static final ForgeConfigSpec.DoubleValue LEVEL_2_BONUS;
    public static final ForgeConfigSpec.DoubleValue LEVEL_3_BONUS;

    static {
        // ── Advanced Salvaging general toggle ────────────────────
        BUILDER.push("advanced_salvaging");

        // Both push("advanced_salvaging") blocks land in the same TOML section, so "enable" and
        // the level keys sit together there.
        ENABLE_ADVANCED_SALVAGING = BUILDER
                .comment(
                        "Enable or disable the Advanced Salvaging enchantment effect.",
                        "When disabled, the bonus multiplier does not apply.",
                        "Default: true"
                )
                .define("enable", true);

        BUILDER.pop();

        // ── Gem stripping ────────────────────────────────────────
        BUILDER.push("salvaging");

        STRIP_GEMS = BUILDER
                .comment(
                        "Strip gems from equipment before salvaging.",
                        "When enabled, socketed gems will be removed and dropped as items before the equipment is salvaged.",
                        "When disabled, equipment with gems will be salvaged directly, destroying the gems.",
                        "Does not affect raw gem drops from mobs.",
                        "Default: true"
                )
                .define("stripGems", true);

        BUILDER.pop();

        // ── Advanced Salvaging bonus ─────────────────────────────
        BUILDER.push("advanced_salvaging");

        BUILDER.comment(
                "Bonus percentage for each level.",
                "Valid range: -100 ~ 1000 (values outside this range will be clamped).",
                "The value is a percentage, so 20 = +20%, 50 = +50%, 100 = +100%, -50 = -50%.",
                "The final output count is increased per-item with this probability."
        );

        LEVEL_1_BONUS = BUILDER
                .comment("Level I bonus percentage. Default: 20")
                .defineInRange("level_1", 20.0, MIN_BONUS, MAX_BONUS);

        LEVEL_2_BONUS = BUILDER
                .comment("Level II bonus percentage. Default: 50")
                .defineInRange("level_2", 50.0, MIN_BONUS, MAX_BONUS);

        LEVEL_3_BONUS = BUILDER
                .comment("Level III bonus percentage. Default: 100")
                .defineInRange("level_3", 100.0, MIN_BONUS, MAX_BONUS);

        BUILDER.pop();

        // SPEC is built only after every value is defined. A value defined after this line would
        // not be part of the spec.
        SPEC = BUILDER.build();
    }

    /**
     * Gets the configured bonus chance for the given enchantment level.
     *
     * @param level the enchantment level (1-3)
     * @return the bonus chance as a float (e.g., 0.20f for 20%), clamped to valid range
     */
    public static float getBonusChance(int level) {
        // The toggle is checked first, so when it is off every level returns 0 whatever the level
        // values are.
        if (!ENABLE_ADVANCED_SALVAGING.get()) return 0.0f;

        // Example: 20 gives 0.2f, -100 gives -1.0f and 1000 gives 10.0f.
        double val = switch (level) {
            case 1 -> LEVEL_1_BONUS.get();
            case 2 -> LEVEL_2_BONUS.get();
            case 3 -> LEVEL_3_BONUS.get();
            // Levels outside 1 to 3, including 0, get no bonus.
            default -> 0.0;
        };

        // Clamp to valid range (should already be clamped by config, but defensive)
        val = Math.max(MIN_BONUS, Math.min(MAX_BONUS, val));

        // Convert percentage to fraction
        return (float)(val / 100.0);
    }
}
