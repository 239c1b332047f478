/*
 * The download dialog, drawn while the view model's sheet is open: the type choices, the subtitle,
 * thumbnail and format-selection toggles and the action buttons; the format page with its clip
 * dialog once the engine's info is in; the state of a started download or an error. The
 * compiled-form pieces that the configure lambdas replay are declared here too.
 */
package com.beldaza.seal.ui.page.downloadv2.configure

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.emitNode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.ui.component.CommandTemplateDialogKt
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel.SelectionState
import com.beldaza.seal.ui.page.downloadv2.configure.DownloadDialogViewModel.SheetState
import com.beldaza.seal.util.DatabaseUtil
import com.beldaza.seal.util.DownloadType
import com.beldaza.seal.util.DownloadUtil.DownloadPreferences
import com.beldaza.seal.util.VideoClip
import kotlinx.coroutines.launch
import net.alorwahalwuthqa.zaydiyah.R

/** The dialog's choice: the type to download and whether the formats are chosen first. */
data class Config(val downloadType: DownloadType, val formatSelection: Boolean)

/** The format page's choice; [options] gives it to the engine. */
data class FormatConfig(
    val formatList: List<String>,
    val videoClips: List<VideoClip>,
    val splitByChapter: Boolean,
    val title: String,
    val subtitleLanguages: List<String>,
    val autoCaptionLanguages: List<String>,
) {
    /**
     * Builds the engine's arguments in a fixed order: output name, clip sections, chapter split,
     * subtitle flags, then languages. For example, title "clip", one clip, no chapter split,
     * subtitles ["en"] and auto captions ["ar"] give -o clip.%(ext)s, --download-sections
     * *start-end, --write-subs, --write-auto-subs, --sub-langs en,ar.
     */
    fun options(): List<String> = buildList {
        // A blank title adds no -o, so the engine keeps its default file name. Otherwise the
        // engine replaces %(ext)s with the file's extension.
        if (title.isNotBlank()) addAll(listOf("-o", "$title.%(ext)s"))
        // Each clip adds its own flag pair, so several sections can be asked for. Each range is
        // written as its start and end values print.
        videoClips.forEach { addAll(listOf("--download-sections", "*${it.range.start}-${it.range.endInclusive}")) }
        if (splitByChapter) add("--split-chapters")
        // Each write flag is added only when its own list is non-empty.
        if (subtitleLanguages.isNotEmpty()) add("--write-subs")
        if (autoCaptionLanguages.isNotEmpty()) add("--write-auto-subs")
        // Both lists go into one --sub-langs value, subtitles first and auto captions after, with
        // no dedup.
        val languages = subtitleLanguages + autoCaptionLanguages
        if (languages.isNotEmpty()) addAll(listOf("--sub-langs", languages.joinToString(",")))
    }
}

/** One button of the dialog's action row. */
data class ActionButton(val label: String, val icon: ImageVector, val onClick: () -> Unit)

/**
 * Draws the button's icon with no content description, because the label is drawn next to it.
 */
fun Icon(button: ActionButton, composer: Composer, changed: Int) {
    (composer as ComposerImpl).within { androidx.compose.material3.Icon(button.icon, null) }
    /**
     * The object given to updateScope carries the button, changed and 0. Label passes 1 instead.
     */
    composer.updateScope(DownloadDialogV2SyntheticLambda19(button, changed, 0))
}

/**
 * Draws the button's label as plain text.
 */
fun Label(button: ActionButton, composer: Composer, changed: Int) {
    (composer as ComposerImpl).within { Text(button.label) }
    composer.updateScope(DownloadDialogV2SyntheticLambda19(button, changed, 1))
}

/** Cancel, then running the command for the Command type, else fetching formats or downloading. */
fun ActionButtons(
    modifier: Modifier,
    enabled: Boolean,
    downloadType: DownloadType,
    formatSelection: Boolean,
    onCancel: () -> Unit,
    onDownload: () -> Unit,
    onFetchFormats: () -> Unit,
    onRunCommand: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Cancel is always the first button, and its text comes from the string resources through
    // LocalContext. The when picks the second button in order, so the Command type wins even with
    // format selection on. For example, Command with formatSelection true gives the run-command
    // button.
    val buttons = listOf(ActionButton((composer as ComposerImpl).consume(LocalContext).getString(R.string.cancel), Icons.Filled.Close, onCancel)) +
        when {
            // This button calls onRunCommand.
            downloadType == DownloadType.Command -> ActionButton("تشغيل الأمر", Icons.Filled.PlayArrow, onRunCommand)
            // This button calls onFetchFormats. Downloading directly comes only when neither case
            // above holds.
            formatSelection -> ActionButton("جلب الصيغ", Icons.Filled.List, onFetchFormats)
            else -> ActionButton("ابدأ التنزيل", Icons.Filled.Download, onDownload)
        }
    // Both buttons are drawn inside the caller's composer.
    composer.within {
        Row(modifier) {
            // Index 0 is Cancel, which stays clickable even when enabled is false. Only the second
            // button follows enabled.
            buttons.forEachIndexed { i, button ->
                Button(button.onClick, enabled = i == 0 || enabled) {
                    // Both calls pass changed 0.
                    Icon(button, composer, 0)
                    Label(button, composer, 0)
                }
            }
        }
    }
    // The object given to updateScope carries every parameter, including changed.
    composer.updateScope(
        DownloadDialogV2SyntheticLambda12(modifier, enabled, downloadType, formatSelection, onCancel, onDownload, onFetchFormats, onRunCommand, changed),
    )
}

/**
 * Emits a "Choice" node whose props record selected. The slot lambdas are called with the composer
 * and 0, around the title.
 */
fun SingleChoiceItem(
    modifier: Modifier,
    title: String,
    description: String,
    selected: Boolean,
    leadingContent: Function2<Any, Any, Unit>,
    trailingContent: Function2<Any, Any, Unit>,
    enabled: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (composer as ComposerImpl).within {
        // Clicks reach onClick only when enabled is true.
        emitNode("Choice", modifier.clickable(enabled, onClick = onClick), { props["selected"] = selected }) {
            leadingContent(composer, 0)
            Text(title)
            // An empty description draws nothing, which is how the type choices in ConfigurePage
            // omit it.
            if (description.isNotEmpty()) Text(description)
            trailingContent(composer, 0)
        }
    }
    composer.updateScope(
        DownloadDialogV2SyntheticLambda20(modifier, title, description, selected, leadingContent, trailingContent, enabled, onClick, changed, defaults),
    )
}

/** The choice of a custom command (the Command type). */
fun Custom(modifier: Modifier, selected: Boolean, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    (composer as ComposerImpl).within {
        // Selection is recorded in the node's props, the same way SingleChoiceItem does it.
        emitNode("Choice", modifier.clickable(enabled, onClick = onClick), { props["selected"] = selected }) { Text("أمر مخصص") }
    }
    // The object given to updateScope carries the parameters and changed.
    composer.updateScope(DownloadDialogV2SyntheticLambda48(modifier, selected, enabled, onClick, changed))
}

/**
 * The clip dialog's confirmation: the start and end (minutes and seconds as typed, blank is 0)
 * must lie in [range] with the start first; then [onConfirm] gets them as a float range and the
 * dialog is dismissed, else [error] is set.
 */
@Suppress("UNCHECKED_CAST")
fun videoClipDialogOnDone(
    range: IntRange,
    onConfirm: Function1<Any?, Any?>,
    onDismissRequest: () -> Unit,
    startMinutes: MutableState<*>,
    startSeconds: MutableState<*>,
    endMinutes: MutableState<*>,
    endSeconds: MutableState<*>,
    error: MutableState<*>,
) {
    // A blank field counts as 0. Non-numeric text gives null, which fails the check below. Each
    // state must hold a String.
    fun number(state: MutableState<*>) = (state.value as String).ifBlank { "0" }.toIntOrNull()
    // Converts to seconds: 1 minute and 30 seconds gives 90. Seconds are not capped at 59, so 0
    // minutes and 90 seconds also gives 90.
    val start = number(startMinutes)?.let { m -> number(startSeconds)?.let { m * 60 + it } }
    // The end is worked out the same way as the start.
    val end = number(endMinutes)?.let { m -> number(endSeconds)?.let { m * 60 + it } }
    // Equal start and end are rejected, and both ends must lie inside the inclusive range. With
    // range 0..300, start 90 and end 301 set error.
    if (start == null || end == null || start >= end || start !in range || end !in range) {
        (error as MutableState<Boolean>).value = true
        // Returns before onConfirm, so the dialog stays open showing the error.
        return
    }
    // A start of 90 and end of 120 arrive as 90f..120f.
    onConfirm(start.toFloat()..end.toFloat())
    // Dismissing comes only after a successful confirm.
    onDismissRequest()
}

/** The download dialog; draws nothing while the sheet is hidden. */
@Composable
fun DownloadDialog(viewModel: DownloadDialogViewModel) {
    // Both flows are collected with the lifecycle, so the dialog redraws whenever the view model
    // changes either one.
    val sheet by viewModel.sheetStateFlow.collectAsStateWithLifecycle()
    val selection by viewModel.selectionStateFlow.collectAsStateWithLifecycle()
    // Returns before emitting any node, so a hidden sheet keeps no remembered state from this
    // function.
    if (sheet == SheetState.Hidden) return
    emitNode("BottomSheet") {
        // Hide is built from this scope, the remembered sheet state and hideDialog. The close
        // button and the configure page share it.
        val sheetState = remember { ModalBottomSheetState() }
        val hide = DownloadDialogV2SyntheticLambda0(rememberCoroutineScope(), sheetState, viewModel::hideDialog, 0)
        val current = sheet
        val format = selection
        // The page is drawn only while the sheet state is visible. FormatSelection is checked
        // first because FetchFormats sets the sheet back to Configure at the same time. That way
        // the format page replaces the configure page.
        if (sheetState.isVisible) when {
            format is SelectionState.FormatSelection -> emitNode("FormatPage") { FormatPage(viewModel, format) }
            // Only the first URL of the list reaches the configure page.
            current is SheetState.Configure -> emitNode("ConfigurePage") { ConfigurePage(viewModel, current.urlList.first(), hide) }
            current is SheetState.Loading -> CircularProgressIndicator()
            current is SheetState.Downloading -> Text("بدأت المهمة")
            current is SheetState.Error -> Text(current.message)
        }
        // The close button is drawn in every state, including loading and error.
        Button({ hide() }) { Text("إغلاق") }
    }
}

/**
 * Type, format selection and template are held in remembered states. Config reaches the view model
 * only when an action button builds it.
 */
@Composable
private fun ConfigurePage(viewModel: DownloadDialogViewModel, url: String, hide: () -> Any) {
    val composer = currentComposer
    // Preferences are read once and re-read only by reload, after a chip changes them.
    var preferences by remember { mutableStateOf(DownloadPreferences.createFromPreferences()) }
    val typeState = remember { mutableStateOf(viewModel.config.downloadType) }
    val formatSelection = remember { mutableStateOf(viewModel.config.formatSelection) }
    // Starts from an empty list until the database flow emits.
    val templates by remember { DatabaseUtil.getTemplateFlow() }.collectAsStateWithLifecycle(emptyList())
    val templateState = remember { mutableStateOf<CommandTemplate?>(null) }
    // While no template is chosen, each recomposition looks for the one whose id matches the
    // stored template id. If none matches, it stays null, which keeps the Command buttons
    // disabled.
    if (templateState.value == null) templateState.value = templates.firstOrNull { it.id == preferences.templateId }
    // The list is fixed, so each remember inside the loop keeps its slot across recompositions.
    listOf(DownloadType.Audio to "صوت فقط", DownloadType.Video to "فيديو وصوت", DownloadType.Playlist to "قائمة تشغيل").forEachIndexed { i, (type, label) ->
        val onClick = DownloadDialogV2SyntheticLambda4({ typeState.value = it as DownloadType }, remember { mutableStateOf(type) }, i)
        SingleChoiceItem(Modifier, label, "", typeState.value == type, { _, _ -> }, { _, _ -> }, true, { onClick() }, composer, 0, 0)
    }
    // The custom-command choice sets the Command type directly.
    Custom(Modifier, typeState.value == DownloadType.Command, true, { typeState.value = DownloadType.Command }, composer, 0)
    var newTemplate by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Templates and the add button appear only for the Command type.
    if (typeState.value == DownloadType.Command) {
        templates.forEach { template ->
            SingleChoiceItem(Modifier, template.name, template.template, templateState.value == template, { _, _ -> }, { _, _ -> }, true, {
                templateState.value = template
                // Besides selecting it, the template's id is passed to updateTemplateId.
                updateTemplateId(template.id)
            }, composer, 0, 0)
        }
        Button({ newTemplate = true }) { Text("إضافة قالب") }
        if (newTemplate) {
            // Opens with an empty name and template. Confirming inserts the result in the
            // coroutine scope and closes the dialog without waiting for the insert.
            CommandTemplateDialogKt.CommandTemplateDialog(CommandTemplate(name = "", template = ""), false, { newTemplate = false }, {
                scope.launch { DatabaseUtil.insertTemplate(it) }
                newTemplate = false
            }, composer, 0, 0)
        }
    }
    // Re-reading preferences lets the chips show what the toggles changed.
    val reload = { preferences = DownloadPreferences.createFromPreferences() }
    // Subtitle and thumbnail share one class, told apart by index 0 and 1.
    val subtitle = DownloadDialogV2SyntheticLambda25(preferences, reload, 0)
    val thumbnail = DownloadDialogV2SyntheticLambda25(preferences, reload, 1)
    FilterChip(preferences.downloadSubtitle, { subtitle() }, { Text("الترجمة") })
    FilterChip(preferences.createThumbnail, { thumbnail() }, { Text("الصورة المصغرة") })
    // This toggle changes only local state until an action button passes it on.
    FilterChip(formatSelection.value, { formatSelection.value = !formatSelection.value }, { Text("اختيار الصيغ أولا") })
    // Whatever an action builds is stored back as the view model's config, to be reused next time.
    val onConfig: (Config) -> Unit = { viewModel.config = it }
    // Fetch (index 0) is wired to fetching formats and preset (index 1) to downloading, both from
    // the same inputs. Command also gets the chosen template.
    val fetch = DownloadDialogV2SyntheticLambda36(onConfig, viewModel.config, viewModel::postAction, url, preferences, formatSelection, typeState, 0)
    val preset = DownloadDialogV2SyntheticLambda36(onConfig, viewModel.config, viewModel::postAction, url, preferences, formatSelection, typeState, 1)
    val command = DownloadDialogV2SyntheticLambda38(onConfig, viewModel.config, viewModel::postAction, url, preferences, formatSelection, typeState, templateState)
    // Non-Command types are always enabled, but Command needs a chosen template.
    ActionButtons(
        Modifier, typeState.value != DownloadType.Command || templateState.value != null, typeState.value, formatSelection.value,
        { hide() }, { preset() }, { fetch() }, { command() }, composer, 0,
    )
}

/**
 * Its states are remembered without keys, so they keep their values for as long as the page stays
 * in the composition.
 */
@Composable
private fun FormatPage(viewModel: DownloadDialogViewModel, selection: SelectionState.FormatSelection) {
    val composer = currentComposer
    val info = selection.info
    val title = remember { mutableStateOf(info.title.orEmpty()) }
    val formats = remember { mutableStateOf(emptyList<String>()) }
    val subtitles = remember { SnapshotStateList<String>() }
    val autoCaptions = remember { SnapshotStateList<String>() }
    val clipEnabled = remember { mutableStateOf(false) }
    // The clip defaults to the whole duration, or 0..0 when the duration is unknown.
    val clipRange = remember { mutableStateOf(0f..(info.duration?.toFloat() ?: 0f)) }
    val splitByChapter = remember { mutableStateOf(false) }
    var clipDialog by remember { mutableStateOf(false) }
    OutlinedTextField(title.value, { title.value = it }, label = { Text("العنوان") })
    // Lists every format the engine reported, none if it reported none.
    info.formats.orEmpty().forEach { format ->
        SingleChoiceItem(Modifier, format.formatId, format.format.orEmpty(), format.formatId in formats.value, { _, _ -> }, { _, _ -> }, true, {
            // A tap replaces the list rather than adding to it, so the later "+" join holds one
            // id.
            formats.value = listOf(format.formatId)
        }, composer, 0, 0)
    }
    // Subtitles and auto captions use the same chips, each list with its own selection.
    for ((languages, chosen) in listOf(info.subtitles to subtitles, info.automaticCaptions to autoCaptions)) {
        languages.orEmpty().keys.forEach { language ->
            FilterChip(language in chosen, { if (!chosen.remove(language)) chosen.add(language) }, { Text(language) })
        }
    }
    FilterChip(clipEnabled.value, { clipEnabled.value = !clipEnabled.value }, { Text("قص المقطع") })
    // The button shows the range truncated to whole seconds.
    if (clipEnabled.value) Button({ clipDialog = true }) { Text("المقطع: ${clipRange.value.start.toInt()}-${clipRange.value.endInclusive.toInt()}") }
    FilterChip(splitByChapter.value, { splitByChapter.value = !splitByChapter.value }, { Text("تقسيم حسب الفصول") })
    if (clipDialog) {
        // Without a known duration, the allowed range runs up to Int.MAX_VALUE. The result
        // replaces clipRange.
        VideoClipDialog(0..(info.duration?.toInt() ?: Int.MAX_VALUE), { clipRange.value = it as ClosedFloatingPointRange<Float> }) { clipDialog = false }
    }
    // The confirm action gets every page state and a callback that passes the built choice to the
    // view model.
    val confirm = DownloadDialogV2SyntheticLambda38(
        { viewModel.download(selection, it) }, subtitles, autoCaptions, formats, clipEnabled, clipRange, splitByChapter, title,
    )
    Button({ confirm() }) { Text("ابدأ التنزيل") }
}

/**
 * The four fields are remembered in a fixed order matching videoClipDialogOnDone's parameters:
 * start minutes, start seconds, end minutes, end seconds.
 */
@Composable
private fun VideoClipDialog(range: IntRange, onConfirm: (Any?) -> Unit, onDismissRequest: () -> Unit) = emitNode("ClipDialog") {
    val fields = listOf("من (دقائق)", "من (ثوان)", "إلى (دقائق)", "إلى (ثوان)").map { label ->
        remember { mutableStateOf("") }.also { field -> OutlinedTextField(field.value, { field.value = it }, label = { Text(label) }) }
    }
    // Once set by a failed confirm, error stays true while the fields are edited.
    val error = remember { mutableStateOf(false) }
    if (error.value) Text("المقطع غير صالح")
    val done = DownloadDialogV2SyntheticLambda38(range, onConfirm, onDismissRequest, fields[0], fields[1], fields[2], fields[3], error)
    Button({ done() }) { Text("موافق") }
    // Cancel only dismisses, leaving clipRange unchanged.
    Button(onDismissRequest) { Text("إلغاء") }
}
