/*
 * Builds one NeoForge config spec holding a single "sprinklers" section with two boolean toggles
 * and two tick intervals. The static block defines the public value handles on a shared builder
 * and builds SPEC last, so SPEC and every handle are set as soon as the class loads. Other code
 * reads the handles at runtime. The builder calls must keep their order: push, then the
 * definitions, then pop, then build.
 */
package dev.zalvavia.minecraft.sprinklers.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configurazioni comuni del mod: qui dentro centralizzo le manopole
 * (comportamento e bilanciamento) degli irrigatori.
 */
public final class SprinklerConfig {

	/**
	 * Assigned only after all four values are defined, so the built spec contains every entry.
	 */
	public static final ModConfigSpec SPEC;

	public static final ModConfigSpec.BooleanValue SICKLE_DAMAGE_ON_HARVEST;
	public static final ModConfigSpec.BooleanValue HOE_DAMAGE_ON_TILL;
	/**
	 * Accepted range is 1 to 24000 ticks, so the interval stays positive; with the default of 1
	 * the pulse is wanted every tick.
	 */
	public static final ModConfigSpec.IntValue WATER_INTERVAL_TICKS;
	/**
	 * The default is 90 * 20 = 1800 ticks, which is 90 seconds at 20 ticks per second, with the
	 * same 1 to 24000 range.
	 */
	public static final ModConfigSpec.IntValue PARTICLE_INTERVAL_TICKS;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
		// Every value defined between this push and the pop below is nested under this section,
		// for example sprinklers.waterIntervalTicks.
		builder.push("sprinklers");

		SICKLE_DAMAGE_ON_HARVEST = builder
				.comment("Se true, la falce perde 1 punto di durabilità per ogni raccolto mietuto",
						"automaticamente da un irrigatore potenziato con l'imbuto, esattamente come",
						"in una mietitura manuale. Metti false per rendere gratuita la mietitura via irrigatore.")
				.define("sickleDamageOnHarvest", true);

		HOE_DAMAGE_ON_TILL = builder
				.comment("Se true, la zappa perde 1 punto di durabilità per ogni zolla zappata",
						"automaticamente da un irrigatore potenziato con l'imbuto, esattamente come",
						"in una zappatura manuale. Metti false per rendere gratuita la zappatura via irrigatore.")
				.define("hoeDamageOnTill", true);

		WATER_INTERVAL_TICKS = builder
				.comment("Ogni quanti tick di gioco (20 tick = 1 secondo) l'irrigatore emette un impulso",
						"d'acqua automatico sul terreno coltivato nel suo raggio d'azione. Di default è 1",
						"(letteralmente ogni tick): è il valore più aggressivo possibile per impedire che",
						"un \"tick casuale\" nativo di Minecraft riesca ad asciugare la zolla nell'intervallo",
						"tra un impulso e l'altro. Alzalo solo se noti cali di prestazioni con molti",
						"irrigatori di raggio grande piazzati contemporaneamente.")
				.defineInRange("waterIntervalTicks", 1, 1, 24000);

		PARTICLE_INTERVAL_TICKS = builder
				.comment("Ogni quanti tick di gioco l'irrigatore mostra le particelle a spruzzo d'acqua,",
						"indipendentemente da waterIntervalTicks (che può essere molto più basso, es. 1,",
						"senza spammare particelle ad ogni tick). Ad ogni impulso di particelle, ogni",
						"coltura nel raggio ha inoltre il 75% di probabilità di avanzare di uno stadio di",
						"crescita (vedi PARTICLE_GROWTH_CHANCE nel codice). Default: 1800 tick (90 secondi).")
				.defineInRange("particleIntervalTicks", 90 * 20, 1, 24000);

		// Closes the section before building; a value defined after this pop would land at the
		// root of the file.
		builder.pop();
		SPEC = builder.build();
	}

	/**
	 * Never instantiated: all state is the static spec and its handles.
	 */
	private SprinklerConfig() {

	}

}
