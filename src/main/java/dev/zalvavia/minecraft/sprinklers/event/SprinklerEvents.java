package dev.zalvavia.minecraft.sprinklers.event;

import dev.zalvavia.minecraft.sprinklers.blockentity.SprinklerBlockEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Eventi del bus del gioco per gli irrigatori.
 * <p>
 * - {@link LevelTickEvent.Post} lato server: per ogni irrigatore attivo del
 * livello chiama {@link SprinklerBlockEntity#tickAndMaybeWater}.
 * - {@link ChunkEvent.Load}: quando un chunk appena caricato si sovrappone al raggio
 * di un irrigatore attivo, ne riallinea subito l'umidita' (vedi
 * {@link SprinklerBlockEntity#correctMoistureInRange}).
 */
public class SprinklerEvents {

	/** Lato server: fa avanzare il tick di ogni irrigatore attivo, per ogni
	 * livello una volta per tick di gioco.
	 */
	@SubscribeEvent
	public void onLevelTickPost(LevelTickEvent.Post event) {
		// Client levels are skipped, so each server level waters once per game tick.
		if (event.getLevel() instanceof ServerLevel serverLevel) {
			for (SprinklerBlockEntity sprinkler : SprinklerBlockEntity.getActive(serverLevel)) {
				sprinkler.tickAndMaybeWater(serverLevel);
			}
		}
	}

	/** Lato server: al caricamento di un chunk, riallinea l'umidita' di ogni
	 * irrigatore attivo il cui raggio puo' sovrapporsi al chunk (vedi
	 * {@link SprinklerBlockEntity#rangeMayOverlapChunk} e
	 * {@link SprinklerBlockEntity#correctMoistureInRange}).
	 */
	@SubscribeEvent
	public void onChunkLoad(ChunkEvent.Load event) {
		// Only server levels are corrected; client chunk loads do nothing here.
		if (event.getLevel() instanceof ServerLevel serverLevel) {
			ChunkPos chunkPos = event.getChunk().getPos();
			for (SprinklerBlockEntity sprinkler : SprinklerBlockEntity.getActive(serverLevel)) {
				// Every active sprinkler is checked on each chunk load. Only those whose range may
				// touch the chunk run the correction.
				if (sprinkler.rangeMayOverlapChunk(chunkPos)) {
					sprinkler.correctMoistureInRange(serverLevel);
				}
			}
		}
	}

}
