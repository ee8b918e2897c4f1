package dev.zalvavia.minecraft.sprinklers.blockentity;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.config.SprinklerConfig;
import dev.zalvavia.minecraft.sprinklers.item.SickleItem;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlockEntities;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlocks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Shared block entity for all sprinkler tiers. Drives watering and crop growth on a fixed cycle within a
 * horizontal range centred on the sprinkler, covering the Y offsets -1, 0 and +1 relative to the sprinkler.
 * Also maintains a per-level registry of active sprinklers so that coverage can be queried without scanning
 * the world.
 */
public class SprinklerBlockEntity extends BlockEntity {
    /** Active sprinklers per level. WeakHashMap so that entries vanish when the level is GC'd. */
    private static final Map<ServerLevel, Set<SprinklerBlockEntity>> ACTIVE = new WeakHashMap<>();

    /**
     * Looked up by name on vanilla farmland but also read and set on hydrated farmland states, so
     * both blocks must expose this same property; setValue or getValue on a state without it
     * throws.
     */
    private static final Property<Integer> MOISTURE =
            (Property<Integer>) Blocks.FARMLAND.getStateDefinition().getProperty("moisture");
    /**
     * Order matters: findFarmland and tillDirt take the first match, so the lowest matching block
     * in a column wins and at most one block per column is affected.
     */
    private static final int[] SOIL_Y_OFFSETS = {-1, 0, 1};

    /** Probability that a crop in range advances one stage on a water cycle that shows particles. */
    private static final float PARTICLE_GROWTH_CHANCE = 0.75f;

    private final SprinklerTier tier;
    private int cooldown;
    private int particleCooldown;
    private boolean chunkUnloaded;

    public SprinklerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, SprinklerTier tier) {
        super(type, pos, state);
        this.tier = tier;
        this.cooldown = 0;
        this.particleCooldown = 0;
    }

    /** Convenience constructor — picks the correct {@link BlockEntityType} from the tier automatically. */
    public SprinklerBlockEntity(BlockPos pos, BlockState state, SprinklerTier tier) {
        this(ModBlockEntities.forTier(tier), pos, state, tier);
    }

    public SprinklerTier getTier() {
        return tier;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (level instanceof ServerLevel serverLevel) {
            // Membership is by reference, so an entity's equals/hashCode never decides
            // registration. Only server levels are tracked, and client-side instances never enter
            // the registry.
            ACTIVE.computeIfAbsent(serverLevel, l -> Collections.newSetFromMap(new IdentityHashMap<>())).add(this);
        }
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        // The registry entry must be removed before reverting, otherwise this sprinkler would
        // still count as covering its own range and nothing would revert. A chunk unload also ends
        // here, after onChunkUnloaded, and reverts nothing.
        if (!chunkUnloaded) unregisterAndRevert();
    }

    @Override
    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        chunkUnloaded = true;
        // Silently deregister — the block is still placed, so the hydrated farmland must be preserved.
        if (level instanceof ServerLevel serverLevel) {
            // Unlike setRemoved, nothing is reverted here. Covered farmland in an unloading chunk
            // keeps its hydrated state until a later break or re-scan.
            Set<SprinklerBlockEntity> set = ACTIVE.get(serverLevel);
            if (set != null) set.remove(this);
        }
    }

    private void unregisterAndRevert() {
        if (level instanceof ServerLevel serverLevel) {
            Set<SprinklerBlockEntity> set = ACTIVE.get(serverLevel);
            if (set != null) set.remove(this);
            // Convert any hydrated farmland that no longer has any covering sprinkler back to plain
            // farmland at 7 moisture, so the block reverts visually instead of staying permanently wet.
            revertUncoveredInRange(serverLevel);
        }
    }

    private void revertUncoveredInRange(ServerLevel level) {
        int range = tier.getRange();
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                // The sprinkler's own column is never watered, matching covers().
                if (dx == 0 && dz == 0) continue;
                for (int dy : SOIL_Y_OFFSETS) {
                    BlockPos candidate = worldPosition.offset(dx, dy, dz);
                    // Unloaded positions are skipped so that reverting never forces chunks to
                    // load. Hydrated farmland in them is left as it is.
                    if (!level.isLoaded(candidate)) continue;
                    BlockState state = level.getBlockState(candidate);
                    if (!state.is(ModBlocks.HYDRATED_FARMLAND.get())) continue;
                    // Only revert if no other active sprinkler still covers this position. This sprinkler has
                    // already been removed from the registry, so it is not counted here.
                    if (!isCoveredBySprinkler(level, candidate)) {
                        // Flag 2 sends the change to clients without neighbour updates. Moisture 7
                        // is the maximum, so the plain farmland starts fully wet and dries out
                        // normally.
                        level.setBlock(candidate, Blocks.FARMLAND.defaultBlockState().setValue(MOISTURE, FarmlandBlock.MAX_MOISTURE), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
    }

    public static Collection<SprinklerBlockEntity> getActive(ServerLevel level) {
        Set<SprinklerBlockEntity> set = ACTIVE.get(level);
        if (set == null || set.isEmpty()) return Collections.emptyList();
        // A copy is returned so that callers may iterate while sprinklers load or unload. An
        // unknown level yields an empty list.
        return new ArrayList<>(set);
    }

    /**
     * Returns {@code true} if any active sprinkler in {@code level} covers {@code pos}.
     */
    public static boolean isCoveredBySprinkler(ServerLevel level, BlockPos pos) {
        Set<SprinklerBlockEntity> set = ACTIVE.get(level);
        if (set == null || set.isEmpty()) return false;
        for (SprinklerBlockEntity sprinkler : set) {
            if (sprinkler.covers(pos)) return true;
        }
        return false;
    }

    private boolean covers(BlockPos pos) {
        int range = tier.getRange();
        int dx = pos.getX() - worldPosition.getX();
        int dz = pos.getZ() - worldPosition.getZ();

        // A sprinkler does not water its own position.
        if (dx == 0 && dz == 0) return false;
        // Coverage is a square, not a circle. For range 3 that is 7x7 columns minus the centre,
        // giving 48 columns, each checked at three heights.
        if (dx < -range || dx > range || dz < -range || dz > range) return false;

        int dy = pos.getY() - worldPosition.getY();
        for (int offset : SOIL_Y_OFFSETS) {
            // Only dy of -1, 0 or +1 counts. Farmland two blocks below the sprinkler is out of
            // range.
            if (dy == offset) return true;
        }

        return false;
    }

    /**
     * Server tick — counts down the water cooldown and triggers a water cycle when it expires.
     */
    public void tickAndMaybeWater(ServerLevel level) {
        // Guards against a tick arriving after removal, which would otherwise re-hydrate farmland
        // that was just reverted.
        if (isRemoved()) return;
        // cooldown starts at 0, so the first tick after creation waters at once. With an interval
        // of 20 the sprinkler then waters every 20th tick, and a configured interval of 1 or less
        // waters every tick.
        cooldown--;
        if (cooldown > 0) return;
        cooldown = SprinklerConfig.WATER_INTERVAL_TICKS.get();
        water(level);
    }

    /** Finds valid farmland (plain or hydrated) at the column {@code (dx, dz)} within {@link #SOIL_Y_OFFSETS}. */
    @Nullable
    private BlockPos findFarmland(Level level, int dx, int dz) {
        for (int dy : SOIL_Y_OFFSETS) {
            BlockPos candidate = worldPosition.offset(dx, dy, dz);
            if (!level.isLoaded(candidate)) continue;
            BlockState state = level.getBlockState(candidate);
            if (state.is(Blocks.FARMLAND) || state.is(ModBlocks.HYDRATED_FARMLAND.get())) return candidate;
        }
        return null;
    }

    /**
     * Direct water application — converts in-range plain farmland to hydrated and keeps hydrated farmland at
     * max moisture. On cycles that show particles, crops in range may also grow one stage.
     */
    public void water(ServerLevel level) {
        int range = tier.getRange();

        // Counted per water() call, not per tick, and manual calls to water() advance it too. With
        // an interval of 3, particles and growth happen on calls 1, 4, 7 and so on.
        particleCooldown--;
        boolean showParticles = particleCooldown <= 0;
        if (showParticles) {
            particleCooldown = SprinklerConfig.PARTICLE_INTERVAL_TICKS.get();
        }

        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                if (dx == 0 && dz == 0) continue;
                BlockPos soilPos = findFarmland(level, dx, dz);
                if (soilPos == null) continue;

                correctMoisture(level, soilPos);

                if (showParticles) {
                    level.sendParticles(
                            ParticleTypes.SPLASH,
                            soilPos.getX() + 0.5, soilPos.getY() + 1.05, soilPos.getZ() + 0.5,
                            2, 0.2, 0.05, 0.2, 0.01);
                    BlockPos cropPos = soilPos.above();
                    BlockState cropState = level.getBlockState(cropPos);
                    // Growth is tied to particle cycles only. A crop below max age gains exactly
                    // one stage with 75% chance per such cycle.
                    if (cropState.getBlock() instanceof CropBlock crop
                            && !crop.isMaxAge(cropState)
                            && level.getRandom().nextFloat() < PARTICLE_GROWTH_CHANCE) {
                        int age = crop.getAge(cropState);
                        level.setBlock(cropPos, crop.getStateForAge(age + 1), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        if (showParticles) {
            level.sendParticles(
                    ParticleTypes.DRIPPING_WATER,
                    worldPosition.getX() + 0.5, worldPosition.getY() + 0.8, worldPosition.getZ() + 0.5,
                    6, range * 0.4, 0.1, range * 0.4, 0.0);
        }
    }

    /**
     * Converts plain farmland to hydrated and tops up moisture on existing hydrated farmland.
     */
    private void correctMoisture(ServerLevel level, BlockPos soilPos) {
        BlockState soilState = level.getBlockState(soilPos);
        // Blocks are written only when the state would change, so already-saturated hydrated
        // farmland causes no block updates.
        if (soilState.is(Blocks.FARMLAND)) {
            level.setBlock(soilPos, ModBlocks.HYDRATED_FARMLAND.get().defaultBlockState().setValue(MOISTURE, FarmlandBlock.MAX_MOISTURE), Block.UPDATE_CLIENTS);
        } else if (soilState.is(ModBlocks.HYDRATED_FARMLAND.get())
                && soilState.getValue(MOISTURE) < FarmlandBlock.MAX_MOISTURE) {
            level.setBlock(soilPos, soilState.setValue(MOISTURE, FarmlandBlock.MAX_MOISTURE), Block.UPDATE_CLIENTS);
        }
    }

    /**
     * Scans the range and corrects farmland moisture immediately, without particles or crop growth.
     */
    public void correctMoistureInRange(ServerLevel level) {
        int range = tier.getRange();
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                if (dx == 0 && dz == 0) continue;
                BlockPos soilPos = findFarmland(level, dx, dz);
                if (soilPos != null) correctMoisture(level, soilPos);
            }
        }
    }

    /**
     * Returns {@code true} if this sprinkler's horizontal range (±range on X and Z) overlaps {@code chunkPos}.
     */
    public boolean rangeMayOverlapChunk(ChunkPos chunkPos) {
        int range = tier.getRange();
        int minX = worldPosition.getX() - range;
        int maxX = worldPosition.getX() + range;
        int minZ = worldPosition.getZ() - range;
        int maxZ = worldPosition.getZ() + range;
        // Bounds are inclusive. A sprinkler at x=18 with range 2 spans x 16..20 and so overlaps
        // the chunk covering x 16..31.
        return maxX >= chunkPos.getMinBlockX() && minX <= chunkPos.getMaxBlockX()
                && maxZ >= chunkPos.getMinBlockZ() && minZ <= chunkPos.getMaxBlockZ();
    }

    /**
     * Plants as many seeds as available within range. Each seed is consumed only when the targeted farmland
     * has an air block directly above it.
     *
     * @return {@code true} if at least one plant succeeded
     */
    public boolean plantSeeds(ServerLevel level, ItemStack seedStack, Player player) {
        // Only block items whose block is a CropBlock can be planted. Any other item returns false
        // without touching the stack.
        if (seedStack.isEmpty() || !(seedStack.getItem() instanceof BlockItem blockItem)) return false;
        if (!(blockItem.getBlock() instanceof CropBlock crop)) return false;

        int range = tier.getRange();
        boolean any = false;
        // The loops also stop once the stack runs out, so no more seeds are placed than the stack
        // holds.
        for (int dx = -range; dx <= range && !seedStack.isEmpty(); dx++) {
            for (int dz = -range; dz <= range && !seedStack.isEmpty(); dz++) {
                if (dx == 0 && dz == 0) continue;
                BlockPos soilPos = findFarmland(level, dx, dz);
                if (soilPos == null) continue;

                BlockPos cropPos = soilPos.above();
                // A seed is placed only into air. Occupied spots consume nothing.
                if (!level.getBlockState(cropPos).isAir()) continue;

                level.setBlock(cropPos, crop.defaultBlockState(), Block.UPDATE_CLIENTS);
                seedStack.shrink(1);
                any = true;
            }
        }
        return any;
    }

    /**
     * Applies bone meal once to every {@link BonemealableBlock} growing on farmland in range.
     *
     * @return the number of plants that were boosted.
     */
    public int applyBonemealToRange(ServerLevel level) {
        int range = tier.getRange();
        int affected = 0;
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                if (dx == 0 && dz == 0) continue;
                BlockPos soilPos = findFarmland(level, dx, dz);
                if (soilPos == null) continue;

                BlockPos cropPos = soilPos.above();
                BlockState cropState = level.getBlockState(cropPos);

                // The plant is checked as a valid target first, and the count is of bone meal
                // applications, not of stages actually grown.
                if (cropState.getBlock() instanceof BonemealableBlock bonemealable
                        && bonemealable.isValidBonemealTarget(level, cropPos, cropState)) {
                    bonemealable.performBonemeal(level, level.getRandom(), cropPos, cropState);
                    affected++;
                }
            }
        }
        return affected;
    }

    /**
     * Harvests fully-grown {@link CropBlock} crops in range and replants them. If configured, the sickle is
     * damaged by the number of crops harvested.
     *
     * @return true if at least one crop was harvested.
     */
    public boolean harvestCrops(ServerLevel level, ItemStack sickleStack, Player player) {
        int range = tier.getRange();
        int harvested = 0;
        
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                if (dx == 0 && dz == 0) continue;
                BlockPos soilPos = findFarmland(level, dx, dz);
                if (soilPos == null) continue;

                BlockPos cropPos = soilPos.above();
                BlockState cropState = level.getBlockState(cropPos);

                // Only max-age crops are harvested. Replanting is done by
                // SickleItem.harvestAndReplant.
                if (cropState.getBlock() instanceof CropBlock crop && crop.isMaxAge(cropState)) {
                    SickleItem.harvestAndReplant(level, cropPos, cropState, crop, player);
                    harvested++;
                }
            }
        }
        
        // Damage is applied once for the whole batch, equal to the number harvested, and only if
        // the stack really is a sickle and config allows it.
        if (harvested > 0 && sickleStack.getItem() instanceof SickleItem && SprinklerConfig.SICKLE_DAMAGE_ON_HARVEST.get()) {
            SickleItem.damage(sickleStack, harvested, player);
        }
        
        return harvested > 0;
    }

    /**
     * Tills dirt-like blocks within range into farmland. A block is tillable if it is dirt, coarse dirt, or
     * grass block, with air or a {@link VegetationBlock} directly above it; such vegetation is removed. At most
     * one block is tilled per column.
     *
     * @return {@code true} if at least one block was tilled.
     */
    public boolean tillDirt(ServerLevel level, ItemStack hoeStack, Player player) {
        int range = tier.getRange();
        int tilled = 0;
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                if (dx == 0 && dz == 0) continue;
                for (int dy : SOIL_Y_OFFSETS) {
                    BlockPos candidate = worldPosition.offset(dx, dy, dz);
                    if (!level.isLoaded(candidate)) continue;
                    BlockState state = level.getBlockState(candidate);
                    if (!isTillable(state)) continue;

                    BlockPos above = candidate.above();
                    BlockState aboveState = level.getBlockState(above);
                    // Tilling is skipped under any solid or non-vegetation block. Vegetation above
                    // is cleared before the soil is replaced.
                    if (!aboveState.isAir() && !(aboveState.getBlock() instanceof VegetationBlock)) continue;

                    if (!aboveState.isAir()) {
                        level.setBlock(above, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                    // New farmland gets default moisture and plain farmland. It becomes hydrated
                    // only on a later water cycle.
                    level.setBlock(candidate, Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_CLIENTS);
                    tilled++;
                    break;
                }
            }
        }
        if (tilled > 0) {
            // One sound at the sprinkler for the whole batch, not one per tilled block.
            level.playSound(null, worldPosition, SoundEvents.HOE_TILL, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (hoeStack.getItem() instanceof HoeItem && SprinklerConfig.HOE_DAMAGE_ON_TILL.get()) {
                // The hoe loses durability equal to the number of blocks tilled, using the same
                // damage routine as the sickle.
                SickleItem.damage(hoeStack, tilled, player);
            }
        }
        return tilled > 0;
    }

    private static boolean isTillable(BlockState state) {
        return state.is(Blocks.DIRT)
                || state.is(Blocks.GRASS_BLOCK)
                || state.is(Blocks.COARSE_DIRT);
    }

}
