/*
 * Drives the app's shared composables into ComposerImpl's recorded node tree under Robolectric. It
 * checks what each one draws and how taps, typing and menus reach their callbacks. Some tests call
 * composables directly, passing the composer and changed-flag arguments at the end. Others invoke
 * the `SearchBarKt$SealSearchBar$1` lambdas with a composer and 7. Results are then compared as
 * root.print() text, or nodes are queried by kind, text and props. The compose helper supplies the
 * Robolectric application as LocalContext, and tests that tap call idle before asserting so that
 * posted main-looper work has run.
 */
package com.beldaza.seal.ui.component

import android.os.Looper
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.`TextFieldLabelPosition$Attached`
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.restart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.ui.page.sitelibrary.ComposableSingletons
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks already queued on Robolectric's main looper, so state changes posted by click
     * handlers are applied before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Composes [draw] with the app as context, as the activity does. */
    private fun compose(draw: (ComposerImpl) -> Unit) = ComposerImpl().apply {
        // draw receives the ComposerImpl built here, so the composable under test writes its nodes
        // into the same tree the test later reads through root.
        setContent { CompositionLocalProvider(LocalContext provides app) { draw(this) } }
    }

    @Test
    fun restartLambdasReplayTheComposablesThatRegisteredThem() {
        val vt = VisualTransformation()
        val shape = RoundedCornerShape(4)
        // All five calls below write into this one composer, leaving one top-level child per call
        // at its root; the restart list relies on that one-to-one order.
        val drawn = ComposerImpl()
        // The first field gets an empty String value and a label, the second a TextFieldValue with
        // no label; the tree check later expects both the empty field and the "abc" field.
        TextFieldKt.SealTextField("", {}, Modifier, true, false, TextStyle(), "رابط", null, null, null, null, null, null, null, false, vt,
            KeyboardOptions(), KeyboardActions(), true, 1, 1, MutableInteractionSourceImpl(), shape, TextFieldColors(), drawn, 6, 0, 0, 0)
        TextFieldKt.SealTextField(TextFieldValue("abc"), {}, Modifier, true, false, TextStyle(), null, null, null, null, null, null, null,
            false, vt, KeyboardOptions(), KeyboardActions(), true, 1, 1, MutableInteractionSourceImpl(), shape, TextFieldColors(), drawn, 6, 0, 0, 0)
        // 3L shl 20 is 3,145,728 bytes, which the item is expected to print as "3.0 MB" in the
        // tree check below.
        VideoListItemKt.MediaListItem(Modifier, "قناة", "عنوان", "http://t/1.jpg", "/f.mp4", "http://v/1", 3L shl 20, {}, {}, {}, {}, null, {}, drawn, 2, 0, 0)
        VideoListItemKt.MediaImage(Modifier, "صورة", true, "وصف", drawn, 4, 0)
        CommandTemplateDialogKt.CommandTemplateDialog(CommandTemplate(1, "n", "-x"), true, {}, {}, drawn, 4, 0)
        // Each top-level node must have stored a restart lambda; !! fails the test with a
        // NullPointerException if any composable left none.
        val restarts = drawn.root.children.map { it.restart!! }
        // The names pair with the five calls in order, so MediaImage and CommandTemplateDialog
        // both report VideoListItemLambda4.
        assertEquals(listOf("TextFieldSealLambda1", "TextFieldLambda2", "VideoListItemLambda3", "VideoListItemLambda4", "VideoListItemLambda4"),
            restarts.map { it::class.simpleName })
        val tree = drawn.root.print()
        // Spot checks that each call drew something recognisable: the first field's label, the
        // image url, the formatted size, a Progress node and the dialog title.
        listOf("TextField \"\"", "Text \"رابط\"", "TextField \"abc\"", "url=http://t/1.jpg", "Text \"3.0 MB\"", "Progress", "Text \"تعديل القالب\"")
            .forEach { assertTrue(it, tree.contains(it)) }
        val replayed = ComposerImpl()
        // Invoking every restart lambda on a fresh composer with changed flags 0 must rebuild the
        // identical printed tree, so each lambda has to carry all the arguments of its original
        // call.
        restarts.forEach { it(replayed, 0) }
        assertEquals(tree, replayed.root.print())
    }

    @Test
    fun historyRowOpensAndItsMenuDeletes() {
        val calls = mutableListOf<String>()
        val c = compose {
            // The eighth and ninth arguments are the open and delete callbacks; recording them in
            // calls lets the final assertion check that both fired and in which order.
            VideoListItemKt.MediaListItem(Modifier, "قناة", "عنوان", "", "/f.mp4", "u", 0, { calls += "open" }, { calls += "delete" }, {}, {}, null, {}, it, 0, 0, 0)
        }
        // Tapping the title runs the open callback; the second tap opens the item's menu, whose
        // entries are checked next.
        c.root.tap("عنوان")
        c.root.tap("المزيد")
        idle()
        // One entry, "مشاركة", must be absent from this item's menu.
        assertTrue(c.root.find("مشاركة") == null)
        c.root.tap("حذف")
        idle()
        assertEquals(listOf("open", "delete"), calls)
        // The delete entry disappearing shows the menu closed after the delete ran.
        assertTrue(c.root.find("حذف") == null)
    }

    @Test
    fun templateDialogHandsTheEditedTemplateOn() {
        var saved: CommandTemplate? = null
        // The dialog starts from template 3 and its save callback keeps whatever template it is
        // handed. Only the name is edited, so id 3 and the "-f" content must come back unchanged.
        val c = compose { CommandTemplateDialogKt.CommandTemplateDialog(CommandTemplate(3, "old", "-f"), false, {}, { t -> saved = t }, it, 0, 0) }
        c.root.type("new")
        idle()
        c.root.tap("حفظ")
        assertEquals(CommandTemplate(3, "new", "-f"), saved)
    }

    @Test
    fun searchRowFocusesTypesAndClears() {
        val text = mutableStateOf("")
        // The field value is read from text and every change is cast to String and written back
        // into it, so typing and clearing show up in the recomposed tree.
        val c = compose { `SearchBarKt$SealSearchBar$1`(text.value, { v: Any? -> text.value = v as String }, "ابحث", View(app))(it, 7) }
        // The printed tree must begin with the row: a spacer, the search icon, then an empty
        // typable field holding two Text children.
        assertTrue(c.root.print().startsWith("Row\n  Spacer\n  Icon icon=Search\n  TextField \"\" [type]\n    Text \"بحث\"\n    Text \"ابحث\""))
        c.root.type("قط")
        idle()
        val field = c.root.all().first { it.kind == "TextField" }
        // Typing must both set the field text and mark it focused.
        assertEquals("قط" to true, field.text to field.props["focused"])
        c.root.tap("مسح")
        idle()
        // The clear action writes an empty string back through the change callback.
        assertEquals("", c.root.all().first { it.kind == "TextField" }.text)
    }

    @Test
    fun railOpensTheDrawerAndNavigates() {
        val drawer = DrawerState(DrawerValue.Closed)
        var route = ""
        // The drawer starts closed and the callback records the route it is given; passing
        // "site_library" as the current route makes that item print as selected.
        val c = compose { `SearchBarKt$SealSearchBar$1`(MainScope(), drawer, "site_library", { r: Any? -> route = r as String })(it, 7) }
        assertTrue(c.root.print().contains("NavigationItem selected [tap]\n      Icon icon=VideoLibrary\n      Text \"مكتبة الفيديو\"\n    NavigationItem [tap]"))
        c.root.tap("القائمة")
        c.root.tap("سجل التنزيلات")
        idle()
        // Opening the drawer and then picking the history entry must leave the drawer open and the
        // route set to "download_history".
        assertEquals(true to "download_history", drawer.isOpen to route)
    }

    @Test
    fun drawerItemClosesTheDrawerThenNavigates() {
        val steps = mutableListOf<String>()
        val c = compose {
            // The suspend block records "closed" and the route callback records the route, so the
            // order in steps shows the closing work finished before navigation.
            `SearchBarKt$SealSearchBar$1`("site_library", MainScope(), { r: Any? -> steps += r as String }, suspend { steps += "closed" }, 4)(it, 7)
        }
        assertEquals(listOf("NavigationItem", "NavigationItem"), c.root.children.map { it.kind })
        // Only the first item, matching the current "site_library" route, reports selected true.
        assertEquals(listOf(true, false), c.root.children.map { it.props["selected"] })
        c.root.tap("سجل التنزيلات")
        idle()
        assertEquals(listOf("closed", "download_history"), steps)
    }

    @Test
    fun listBetweenDividersDrawsAndChoosesItems() {
        val chosen = ParcelableSnapshotMutableIntState(0)
        var picked = 0
        // chosen starts at 0 so the first entry prints as selected, and picked counts how often
        // the choose callback runs.
        val c = compose { `SearchBarKt$SealSearchBar$1`(LazyListState(), mutableStateOf(listOf("أ", "ب")), chosen, { picked++ }, 5)(it, 7) }
        assertEquals("Box\n  Divider\n  LazyColumn\n    ListItem \"أ\" selected [tap]\n    ListItem \"ب\" [tap]\n  Divider\n", c.root.print())
        c.root.tap("ب")
        // Tapping the second entry sets the index to 1 and calls the callback exactly once.
        assertEquals(1 to 1, chosen.value to picked)
    }

    @Test
    fun menuBoxContainerAndTitledRowDrawTheirParts() {
        // text builds a lambda that takes a composer and an ignored changed value and draws one
        // Text node; it is used as the slot content for all three calls below.
        val text: (String) -> (Any?, Any?) -> Unit = { t -> { c, _ -> (c as ComposerImpl).within { Text(t) } } }
        val menu = object : BasicTextContextMenuProvider {
            // The menu provider draws one Text, so its output shows up in the Box after the slot
            // content.
            override fun ContextMenu(onDismiss: () -> Unit, composer: ComposerImpl, changed: Int) = composer.within { Text("قائمة") }
        }
        val c = ComposerImpl()
        // All three calls draw into the single composer c, so the expected text lists their three
        // top-level nodes in call order.
        `SearchBarKt$SealSearchBar$1`(Modifier, mutableStateOf(0), ComposableLambdaImpl(0, text("نص"), true), menu, 1)(c, 7)
        `SearchBarKt$SealSearchBar$1`(mutableStateOf(""), `TextFieldLabelPosition$Attached`(), PaddingValues(), text("حاوية"), 2)(c, 7)
        `SearchBarKt$SealSearchBar$1`(text("إجراء"), "وصف", text("أيقونة"), "عنوان")(c, 7)
        // The last call places the icon and title in an inner Row with the description under them
        // in a Column, and the action text beside that Column.
        assertEquals("Box\n  Text \"نص\"\n  Text \"قائمة\"\nBox\n  Text \"حاوية\"\n" +
            "Row\n  Column\n    Row\n      Text \"أيقونة\"\n      Spacer\n      Text \"عنوان\"\n    Text \"وصف\"\n  Text \"إجراء\"\n", c.root.print())
    }

    @Test
    fun siteLibraryLabelsDrawTheirText() {
        val c = ComposerImpl()
        // The first label lambda takes only the composer and the second also a RowScope; each must
        // add exactly one Text at the root, in call order.
        ComposableSingletons.SiteLibraryPageKt.lambda_1(c, 0)
        ComposableSingletons.SiteLibraryPageKt.lambda_6(RowScopeInstance, c, 0)
        assertEquals("Text \"مكتبة الفيديو للعروة الوثقى\"\nText \"تشغيل الفيديو المحمّل\"\n", c.root.print())
    }
}
