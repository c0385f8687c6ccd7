/*
 * Writes one owner message into config.yml before the plugin reads it, then checks that this
 * message replaces the bundled one while the unset join title still comes from the defaults.
 */
package ru.seldafen.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ru.seldafen.essentials.PluginTest.CONFIG;
import static ru.seldafen.essentials.PluginTest.run;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Starts the plugin with a config.yml that the server's owner has edited. */
class EditedConfigTest {
    @Test
    void ownersValuesWinOverTheDefaults() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // The &c written here must come back translated to §c, which shows the file's text went
        // through the plugin's colour translation.
        Files.writeString(CONFIG, "tpaRequestNull: '&cNothing to accept'\n");
        assertEquals("[bob] title §cHello bob!\n[bob] §cNothing to accept\n", run("join bob world", "bob tpyes"));
    }
}
