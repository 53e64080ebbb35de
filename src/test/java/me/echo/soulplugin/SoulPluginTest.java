/*
 * Runs the plug-in inside the Server from the stubs and drives it with Console lines, then checks
 * health, potion effects, entities in the world and the souls kept in memory and in saved player
 * data. Each test builds a fresh Server after System.out has been redirected into a buffer, so
 * both the plug-in's enable log and all console output can be read back. The run helper empties
 * that buffer first, so each call returns only the output of its own lines. The other helpers
 * equip a soul by putting its item in slot 0 and sending a "use" line, spawn named mobs on the +z
 * line, and read souls back from SoulEquipListener's static manager or from items lying in the
 * world.
 */
package me.echo.soulplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import me.echo.soulplugin.abilities.BlazeAbility;

import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The plug-in in the stand-in server, tried through the console's lines. */
class SoulPluginTest {

    /**
     * Held in a static so stop can put back the standard output that was in place before any test
     * redirected it.
     */
    private static final PrintStream STDOUT = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // The redirect must come before new Server(), or the enable message would reach the real
        // console and enableAndDisableLog would fail.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // Enabling the plug-in again builds a new SoulEquipListener and with it a fresh static
        // manager, so souls equipped in one test do not carry into the next.
        server = new Server();
    }

    @AfterEach
    void stop() {
        System.setOut(STDOUT);
    }

    /** Runs console lines and gives what they printed. */
    private String run(String... lines) {
        // Cleared first, so the result holds only these lines' output and not the enable log or
        // earlier calls.
        out.reset();
        // Calls Console.run directly, so a bad line throws out of the test instead of being
        // printed as an error the way Console.main does.
        for (String line : lines) Console.run(server, line);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static SoulType equipped(Player player) {
        return SoulEquipListener.getManager().getSoul(player);
    }

    private Player withSoul(Player player, SoulType type) {
        // The "use" line right-clicks with whatever is in slot 0; if a soul is already equipped,
        // the item stays there and nothing changes.
        player.getInventory().setItem(0, SoulAPI.toItem(type));
        run("use " + player.getName());
        return player;
    }

    private LivingEntity mob(String name, double z) {
        // Spawns at (0, 0, z), on the +z line that a player at the origin faces with yaw 0.
        run("mob " + name + " 0 0 " + z);
        return (LivingEntity) server.getWorld().getEntities().stream().filter(e -> e.getName().equals(name))
                .findFirst().orElseThrow();
    }

    private List<SoulType> droppedSouls() {
        // Every Item entity is mapped to its soul, so a plain dropped item appears as null in the
        // list and breaks the single-element comparisons.
        return server.getWorld().getEntities().stream().filter(Item.class::isInstance)
                .map(e -> SoulEquipListener.getManager().getSoul(((Item) e).getItemStack())).toList();
    }

    @Test
    void enableAndDisableLog() {
        // Reads the buffer without resetting it, so the enable log printed while start ran is
        // still there.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("SoulPlugin enabled successfully!"));
        server.stop();
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("SoulPlugin disabled!"));
    }

    @Test
    void craftingTakesEightDropsAroundAHeart() {
        server.join("Alex");
        // In SoulType's order; stone makes no soul.
        String[] drops = {"ROTTEN_FLESH", "BONE", "STRING", "GUNPOWDER", "BLAZE_POWDER", "ENDER_PEARL", "STONE"};
        for (int i = 0; i < drops.length; i++) {
            String m = drops[i] + " ";
            // For i = 1 the line is "craft Alex BONE BONE BONE BONE HEART_OF_THE_SEA BONE BONE
            // BONE BONE " (Console trims the trailing space), and the result text must contain
            // "soul=" + SoulType.values()[1] + "}"; STONE at i = 6 must print "Alex crafted
            // nothing".
            assertTrue(run("craft Alex " + m.repeat(4) + "HEART_OF_THE_SEA " + m.repeat(4))
                    .contains(i < 6 ? "soul=" + SoulType.values()[i] + "}" : "crafted nothing"));
        }
        // Eight bones and a heart with AIR in the last cell must match no recipe, so all nine
        // cells count.
        assertTrue(run("craft Alex BONE BONE BONE BONE HEART_OF_THE_SEA BONE BONE BONE AIR").contains("nothing"));
    }

    @Test
    void craftedSoulRightClickedIsEquippedAndTakenFromTheHand() {
        Player alex = server.join("Alex");
        run("craft Alex BONE BONE BONE BONE HEART_OF_THE_SEA BONE BONE BONE BONE");
        assertTrue(run("use Alex").contains("You equipped the §6SKELETON"));
        assertEquals(SoulType.SKELETON, equipped(alex));
        // Slot 0 must be empty, because the one crafted soul was used up when it was equipped.
        assertNull(alex.getInventory().getItem(0));
    }

    @Test
    void rightClickEquipsNoSecondSoulAndNoPlainItem() {
        Player alex = withSoul(server.join("Alex"), SoulType.ZOMBIE);
        // This second right-click is refused because a soul is already equipped, so the zombie
        // stays and the spider item is not consumed.
        withSoul(alex, SoulType.SPIDER);
        assertEquals(SoulType.ZOMBIE, equipped(alex));
        assertNotNull(alex.getInventory().getItem(0));
        alex.getInventory().setItem(0, new ItemStack(Material.HEART_OF_THE_SEA));
        // Once /souldrop has cleared the zombie, right-clicking a plain heart must equip nothing,
        // since only soul items count.
        run("Alex /souldrop", "use Alex");
        assertNull(equipped(alex));
    }

    @Test
    void everySecondASoulGivesItsEffect() {
        Player none = server.join("None");
        Player spider = withSoul(server.join("Spider"), SoulType.SPIDER);
        run("tick 1");
        assertTrue(none.getActivePotionEffects().isEmpty());
        // Server.tick runs the scheduler before the world, and the world's tick takes one off
        // every effect's duration, so a Speed effect given with 200 ticks reads 199.
        assertEquals(List.of(new PotionEffect(PotionEffectType.SPEED, 199, 0, false, false, false)),
                List.copyOf(spider.getActivePotionEffects()));
    }

    @Test
    void abilityOnceAMinuteAndOnlyWithASoul() {
        Player alex = server.join("Alex");
        assertTrue(run("Alex /ability").contains("No soul equipped."));
        withSoul(alex, SoulType.ZOMBIE);
        assertFalse(run("Alex /ability").contains("Cooldown"));
        assertTrue(alex.getActivePotionEffects().contains(new PotionEffect(PotionEffectType.REGENERATION, 100, 1)));
        assertTrue(run("Alex /ability").contains("§cCooldown: §e"));
        // From the console the command must print nothing, since the console sender prefixes every
        // message it gets with [console].
        assertEquals("", run("/ability"));
    }

    @Test
    void soulFireballsAndArrowsDealTheirDamageStraight() {
        LivingEntity zed = mob("zed", 5);
        withSoul(server.join("Blaze"), SoulType.BLAZE);
        run("Blaze /ability", "tick 5");
        // The blaze faces +z (yaw 0) towards zed at z = 5; after five ticks the health must have
        // dropped by exactly DAMAGE: 20 - 6 = 14.
        assertEquals(20 - BlazeAbility.DAMAGE, zed.getHealth(), 0.01);
        withSoul(server.join("Skeleton"), SoulType.SKELETON);
        run("tp Blaze 9 0 0 0 0", "Skeleton /ability", "tick 30");
        // The blaze moves to (9, 0, 0) before the skeleton, also at the origin, shoots; zed must
        // then lose 10 * 1.2 = 12 more and end at 14 - 12 = 2.
        assertEquals(14 - 10 * 1.2, zed.getHealth(), 0.01);
    }

    @Test
    void creeperFireballSparesOnlyItsShooterWithinThreeBlocks() {
        Player alex = withSoul(server.join("Alex"), SoulType.CREEPER);
        LivingEntity near = mob("near", 2), behind = mob("behind", 4.5), far = mob("far", 10);
        run("Alex /ability", "tick 3");
        // The shooter at the origin keeps 20, the mobs at z = 2 and z = 4.5 must both be at 10
        // once rounded with Math.rint, and the one at z = 10 stays untouched.
        assertEquals(List.of(20.0, 10.0, 10.0, 20.0), List.of(alex.getHealth(),
                Math.rint(near.getHealth()), Math.rint(behind.getHealth()), far.getHealth()));
    }

    @Test
    void spiderLeapsAndEndermanStopsBeforeASolidBlock() {
        Player spider = withSoul(server.join("Spider"), SoulType.SPIDER);
        Player ender = withSoul(server.join("Ender"), SoulType.ENDERMAN);
        run("Spider /ability", "block 0 0 5", "Ender /ability");
        // The block at (0, 0, 5) is placed only after the spider has leapt, so it affects only the
        // enderman, who must stop at z = 4; the spider's velocity must be 0.2 up and 5 along +z.
        assertEquals(List.of(0.2, 5.0), List.of(spider.getVelocity().getY(), spider.getVelocity().getZ()));
        assertEquals(4, ender.getLocation().getZ(), 1e-9);
    }

    @Test
    void soulProjectilesHittingTheGround() {
        withSoul(server.join("Blaze"), SoulType.BLAZE);
        withSoul(server.join("Skeleton"), SoulType.SKELETON);
        // Pitch 90 aims both players straight down into the ground, which World treats as solid
        // below y = 0, and they stand 5 apart on x.
        run("tp Blaze 0 0 0 0 90", "tp Skeleton 5 0 0 0 90", "Blaze /ability", "Skeleton /ability", "tick 15");
        // After 15 ticks exactly ten Arrow entities must be in the world.
        assertEquals(10, server.getWorld().getEntities().stream().filter(Arrow.class::isInstance).count());
    }

    @Test
    void souldropLeavesTheSoulInTheWorldAndForgetsIt() {
        Player alex = withSoul(server.join("Alex"), SoulType.CREEPER);
        // The quit and join between equipping and /souldrop check that the soul restored on join
        // is the one that gets dropped.
        run("quit Alex", "join Alex", "Alex /souldrop");
        assertEquals(List.of(SoulType.CREEPER), droppedSouls());
        assertNull(equipped(alex));
        assertNull(SoulAPI.getSoul(alex));
        assertTrue(run("Alex /souldrop").contains("You don't have a soul equipped."));
    }

    @Test
    void deathDropsTheSoulOfAPlayerOnly() {
        server.join("Bob");
        mob("zed", 3);
        // Deaths without an equipped soul, of a player or of a mob, must print nothing that
        // contains "soul".
        assertFalse(run("kill Bob", "kill zed").contains("soul"));
        Player alex = withSoul(server.join("Alex"), SoulType.BLAZE);
        // Quit and join come before the kill, so the death drops a soul restored from saved data.
        run("quit Alex", "join Alex", "kill Alex");
        assertEquals(List.of(SoulType.BLAZE), droppedSouls());
        assertNull(equipped(alex));
        assertNull(SoulAPI.getSoul(alex));
    }

    @Test
    void quitSavesTheSoulAndJoinEquipsIt() {
        Player alex = withSoul(server.join("Alex"), SoulType.ENDERMAN);
        run("quit Alex");
        assertEquals(SoulType.ENDERMAN, SoulAPI.getSoul(alex));
        run("join Alex");
        assertEquals(SoulType.ENDERMAN, equipped(alex));
        Player bob = server.join("Bob");
        bob.getPersistentDataContainer().set(SoulAPI.KEY, PersistentDataType.STRING, "WITHER");
        // A stored string that names no SoulType must read back as null.
        assertNull(SoulAPI.getSoul(bob));
        SoulAPI.setSoul(bob, SoulType.BLAZE);
        run("quit Bob", "join Bob");
        // A soul written only to the saved data, while none is equipped, must be gone after quit
        // and join, so quitting replaces the saved value with the equipped state.
        assertNull(SoulAPI.getSoul(bob));
        assertNull(equipped(bob));
    }

    @Test
    void soulOntoSoulClickIsCancelled() {
        Player alex = server.join("Alex");
        alex.getInventory().setItem(0, SoulAPI.toItem(SoulType.ZOMBIE));
        alex.getInventory().setItem(1, SoulAPI.toItem(SoulType.SKELETON));
        alex.getInventory().setItem(2, new ItemStack(Material.BONE));
        // Console's click uses slot 0 as the cursor, so clicking slot 1 puts the zombie soul onto
        // the skeleton soul and must be cancelled; slot 2 holds a bone, and that swap goes ahead.
        assertTrue(run("click Alex 1").contains("click cancelled"));
        assertTrue(run("click Alex 2").contains("click done"));
    }
}
