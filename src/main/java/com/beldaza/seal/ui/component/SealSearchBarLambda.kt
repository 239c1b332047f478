/*
 * Builds several unrelated pieces of Compose UI from one callable object. They are a search row
 * with an auto-focusing text field, a measured box with a context menu, a text-field container
 * box, a navigation rail column, two navigation drawer items, a height-limited list between
 * dividers, and a row with icon, title, description and actions. The runtime calls invoke with a
 * ComposerImpl and an int of change flags, and classId picks the branch that runs. The
 * constructors fill the four generic fields in different orders, so each branch casts them back to
 * the types its caller stored. Every branch that lays out a node follows one sequence: start a
 * reusable node, create or reuse it, set the measure policy, composition locals, key hash and
 * modifier, emit children, then end the node.
 */
package com.beldaza.seal.ui.component

import android.view.View
import androidx.compose.foundation.gestures.`DraggableKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.icons.filled.SearchKt
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda13`
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.`TextFieldLabelPosition$Attached`
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`TooltipKt$TooltipBox$3`
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.material3.internal.`TextFieldImplKt$CommonDecorationBox$3$borderContainerWithId$1$1`
import androidx.compose.runtime.`Anchor$$ExternalSyntheticOutline0`
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.res.StringResources_androidKt

import com.beldaza.seal.ui.page.`ComposableSingletons$NavigationDrawerKt`
import com.beldaza.seal.ui.page.`NavigationDrawerKt$NavigationDrawerSheetContent$1$1$$ExternalSyntheticLambda0`

import kotlinx.coroutines.CoroutineScope

import net.alorwahalwuthqa.zaydiyah.R

/**
 * Composable lambda bodies shared by several call sites; [classId] selects the body and
 * the four captured values are interpreted differently by each body.
 */
class `SearchBarKt$SealSearchBar$1` : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke: 0 is the search row, 1 through 5 are the other bodies, and any
     * other value gives the title and description row. The secondary constructors fix it to 0, 3
     * or 6.
     */
    @JvmField
    val classId: Int
    /**
     * First captured value. It is a String in branches 0, 3, 4 and the default branch, a Modifier
     * in 1, a MutableState in 2 and a LazyListState in 5.
     */
    @JvmField
    val text: Any?
    @JvmField
    val placeholderText: Any?
    @JvmField
    val onValueChange: Any?
    @JvmField
    val view: Any?
    constructor(text: Any?, placeholderText: Any?, onValueChange: Any?, view: Any?, classId: Int) {
        // Values are stored untouched and cast only inside invoke, so a value of the wrong type
        // fails with a ClassCastException only when its branch composes.
        this.classId = classId
            this.text = text
        // Holds the placeholder or title String in 0 and the default branch, a MutableState in 1
        // and 5, a label position in 2, and a CoroutineScope in 3 and 4.
        this.placeholderText = placeholderText
        // Holds the change or navigation callback in 0, 3 and 4, the child content in 1, padding
        // values in 2, an int state in 5, and the nullable actions slot in the default branch.
        this.onValueChange = onValueChange
            // Holds an Android View in 0, a context menu provider in 1, child content in 2, a
            // DrawerState in 3, a second callback in 4 and 5, and the nullable leading icon in the
            // default branch.
            this.view = view
    }

    /**
     * Arguments are reordered into the fields: s becomes text (description), s1 becomes
     * placeholderText (title), function becomes onValueChange (actions) and function1 becomes view
     * (leading icon). classId 6 matches no numbered case, so it reaches the default branch.
     */
    constructor(function: Function2<*, *, *>, s: String, function1: Function2<*, *, *>, s1: String) : this(
        s,
        s1,
        function,
        function1,
        6
    )

    /**
     * Maps s to text as the current route, scope to placeholderText, function to onValueChange and
     * the drawer state to view, selecting branch 3.
     */
    constructor(scope: CoroutineScope, state: DrawerState, s: String, function: Function1<*, *>) : this(
        s,
        scope,
        function,
        state,
        3
    )

    /**
     * Maps s to the field's current value, s1 to the placeholder, function to the change callback
     * and view to the Android View, selecting branch 0.
     */
    constructor(s: String, function: Function1<*, *>, s1: String, view: View) : this(
        s,
        s1,
        function,
        view,
        0
    )

    /**
     * composerArg is always cast to ComposerImpl and changedArg to a Number of change flags, so any
     * other argument types throw. Every branch returns right after its own work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // Sentinel that rememberedValue returns for a slot never written. Branches compare against
        // it by identity to decide when a remembered callback must be created.
        val empty = `Composer$Companion`.Empty
        // Bare Modifier that starts every size, padding and alignment chain below.
        val modifier1 = `Modifier$Companion`.`$$INSTANCE`
        when (classId) {
            0 -> {
                val composer = composerArg as ComposerImpl
                // Skipping rule shared by most branches: when the low two bits of changedArg equal 2
                // and the composer allows skipping, the whole group is skipped. For changedArg = 6
                // the low bits are 2, so a skipping composer skips. For changedArg = 7 they are 3, so
                // the body always runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = `Alignment$Companion`.CenterVertically
                    // Row with start arrangement and vertically centered children. It is the node
                    // that startReusableNode opens below and end(true) closes.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier1)
                    val function5 = `ComposeUiNode$Companion`.Constructor
                    // The node is created only on first insertion and reused after that. The
                    // setters below must follow this step, because they apply to the node just
                    // started.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function5)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and composition locals are set on every pass, whether the
                    // node was just created or reused.
                    Updater.set_impl(composer, rowMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer,
                        currentCompositionLocalMap,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    val function8 = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current hash, so a recomposition with an unchanged hash does no
                    // work here.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function8
                        )
                    }
                    // The modifier is set last, after the node has its measure policy and locals.
                    Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    // 16 dp gap before the search icon. The icon is tinted with onSurfaceVariant
                    // read from LocalColorScheme.
                    SpacerKt.Spacer(composer, SizeKt.width_3ABfNKs(modifier1, 16f))
                    IconKt.Icon_ww6aTOc(
                        SearchKt.getSearch(),
                        null,
                        null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        composer,
                        48,
                        4
                    )
                    // The weight is the constant 1, and coerceAtMost with Float.MAX_VALUE leaves
                    // it at 1. The text field therefore takes all the width left after the spacer
                    // and icon.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // Localized label for the field, read through the composer.
                    val s = StringResources_androidKt.stringResource(R.string.search, composer)
                    // Placeholder and trailing content go through rememberComposableLambda with
                    // fixed keys, so recompositions reuse the same instances instead of rebuilding
                    // them.
                    val placeholderLambda = ComposableLambdaKt.rememberComposableLambda(
                        -2114276683,
                        `ChipsKt$ButtonChip$1`(placeholderText as String, 4),
                        composer
                    )
                    val str = text as String
                    // The trailing content receives the same text, change callback and View as the
                    // field, so both act on one value.
                    val function12 = onValueChange as Function1<Any?, Unit>
                    val trailingLambda = ComposableLambdaKt.rememberComposableLambda(
                        618188548,
                        `TooltipKt$TooltipBox$3`(str, function12, view as View, 7),
                        composer
                    )
                    // Only the value, change callback, weight modifier, label, placeholder and
                    // trailing slots are set. Every other parameter is null, false or zero.
                    TextFieldKt.SealAutoFocusTextField(
                        str, function12, weightElement, false, false, null, s, null, placeholderLambda,
                        null, trailingLambda, null, null, null, false, null, false, 0, 0, null, null, null, null,
                        composer, 100663296, 6, 0
                    )
                    // Closes the Row node opened above. Without it the composer's group stack
                    // would be unbalanced.
                    composer.end(true)
                }
                return
            }

            1 -> {
                val composer = composerArg as ComposerImpl
                    val changed = (changedArg as Number).toInt()
                // The body runs when shouldExecute agrees, given changedArg's low bit and whether
                // changedArg's low two bits differ from 2. Otherwise the else branch skips the group.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A positioning callback is built from the state only when the slot is empty.
                    // Later recompositions reuse it, so it stays tied to the state instance seen
                    // first.
                    var rememberedValue = composer.rememberedValue()
                    val state = placeholderText as MutableState<*>
                    if (rememberedValue === empty) {
                        rememberedValue = `DraggableKt$$ExternalSyntheticLambda0`(state, 5)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val function4 = rememberedValue as Function1<Any?, Unit>
                    // The caller's Modifier is extended with the remembered positioning callback,
                    // so every placement of this box reports through it.
                    val modifier = OnGloballyPositionedModifierKt.onGloballyPositioned(text as Modifier, function4)
                    // Box aligned TopStart with true passed to the cached policy. Branch 5 passes
                    // false to the same call.
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, true)
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    // The modifier is materialized against this composer before the node starts,
                    // so the setter below receives a resolved modifier.
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val function3 = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function3)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer,
                        currentCompositionLocalMap,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    val function6 = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // Same hash-write rule as branch 0.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function6
                        )
                    }
                    // Child content from onValueChange is invoked only after the modifier is set,
                    // so it is laid out inside this box.
                    Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    (onValueChange as ComposableLambdaImpl).invoke(composer, 0)
                    // A second callback, also built once from the same state, is handed to the
                    // provider's ContextMenu. The menu is composed as the box's last child.
                    var rememberedValue1 = composer.rememberedValue()
                    if (rememberedValue1 === empty) {
                        rememberedValue1 = `TooltipKt$$ExternalSyntheticLambda2`(state, 7)
                        composer.updateRememberedValue(rememberedValue1)
                    }
                    val function8 = rememberedValue1 as Function0<Unit>
                    (view as BasicTextContextMenuProvider).ContextMenu(function8, composer, 6)
                    // Closes the Box node, so the context menu stays inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            2 -> {
                val composer = composerArg as ComposerImpl
                    val changed = (changedArg as Number).toInt()
                // Same shouldExecute gate as branch 1.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Tags the box with the layout id "Container" so an enclosing layout can find
                    // it by that id.
                    val modifier = LayoutIdKt.layoutId(modifier1, "Container")
                    // Getter object built from the state and its value property. The draw lambda
                    // receives this object, not a value read here.
                    val valueGetter = `TextFieldImplKt$CommonDecorationBox$3$borderContainerWithId$1$1`(
                        text as MutableState<*>,
                        MutableState::class.java,
                        "value",
                        "getValue()Ljava/lang/Object;",
                        0
                    )
                    // Alignment derived from the attached label position. It goes into the draw
                    // lambda together with the padding values and the getter.
                    val minimizedAlignment =
                        TextFieldImplKt.getMinimizedAlignment(placeholderText as `TextFieldLabelPosition$Attached`)
                    val f = OutlinedTextFieldKt.OutlinedTextFieldInnerPadding
                    // drawWithContent wraps the box's drawing, so the lambda decides what is drawn
                    // around the box's content.
                    val modifier2 = DrawModifierKt.drawWithContent(
                        modifier,
                        `AppBarKt$$ExternalSyntheticLambda7`(valueGetter, onValueChange as PaddingValues, minimizedAlignment, 14)
                    )
                    // TopStart box with the same true flag as branch 1.
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, true)
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier2)
                    val function1 = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function1)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer,
                        currentCompositionLocalMap,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    val function5 = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function5
                        )
                    }
                    // After the modifier is set, the child content stored in view is invoked
                    // inside the box.
                    Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    (view as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // Closes the container box.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            3 -> {
                val composer = composerArg as ComposerImpl
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalArrangement = Arrangement.Center
                    // The column fills the whole max height through the composed modifier and is
                    // fixed at 92 dp wide.
                    val modifier2 = SizeKt.width_3ABfNKs(
                        ComposedModifierKt.composed(
                            SizeKt.FillWholeMaxHeight,
                            `WindowInsetsPadding_androidKt$imePadding$$inlined$windowInsetsPadding$1`(2)
                        ),
                        92f
                    )
                    val alignment2 = `Alignment$Companion`.CenterHorizontally
                    // Children are centered both ways. The same horizontal alignment is reused to
                    // align the icon button below.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        verticalArrangement,
                        alignment2,
                        composer,
                        0x36
                    )
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier2)
                    val function = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer,
                        currentCompositionLocalMap,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    val function5 = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function5
                        )
                    }
                    Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    val columnScopeInstance = ColumnScopeInstance.INSTANCE
                    // 8 dp gap at the top, before the icon button.
                    SpacerKt.Spacer(composer, SizeKt.height_3ABfNKs(modifier1, 8f))
                    // The replace group brackets the remembered click callback, so its slot keeps
                    // the same position across recompositions.
                    composer.startReplaceGroup(-200236445)
                    val scope = placeholderText as CoroutineScope
                    val changedInstance = composer.changedInstance(scope)
                    val drawerState = view as DrawerState
                    // The callback is rebuilt when the scope instance or drawer state changes, or
                    // while the slot is still empty. Otherwise the stored one is reused.
                    val flag = changedInstance or composer.changed(drawerState)
                    var function10 = composer.rememberedValue()
                    if (flag || function10 === empty) {
                        function10 = `NavigationDrawerKt$$ExternalSyntheticLambda13`(scope, drawerState)
                        composer.updateRememberedValue(function10)
                    }
                    val function8 = function10 as Function0<Unit>
                    // end(false) closes the replace group, not a node.
                    composer.end(false)
                    // The icon button uses the remembered callback as its click handler and
                    // lambda_1 as its content.
                    IconButtonKt.IconButton(
                        function8,
                        columnScopeInstance.align(modifier1, alignment2),
                        false,
                        null,
                        null,
                        null,
                        `ComposableSingletons$NavigationDrawerKt`.lambda_1,
                        composer,
                        0x180000,
                        60
                    )
                    // Identical weighted spacers above and below the rail content split the
                    // leftover height equally. This places the content in the middle of the
                    // remaining space.
                    SpacerKt.Spacer(composer, columnScopeInstance.weight(true))
                    // Receives the route text and the navigation callback.
                    com.beldaza.seal.ui.page.NavigationDrawerKt.NavigationRailContent(
                        modifier1,
                        text as String,
                        onValueChange as Function1<Any?, Unit>,
                        composer,
                        6
                    )
                    SpacerKt.Spacer(composer, columnScopeInstance.weight(true))
                    // Closes the Column node.
                    composer.end(true)
                }
                return
            }

            4 -> {
                val composer = composerArg as ComposerImpl
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The route sets selection by exact string match. "site_library" selects the
                    // first item and "download_history" the second. Any other route, including an
                    // empty one, selects neither.
                    val route = text as String
                    val areEqual = route == "site_library"
                    val lambda2 = `ComposableSingletons$NavigationDrawerKt`.lambda_2
                    // No layout node is opened in this branch. The two items are emitted straight
                    // into the caller's layout, which is why there is no end(true) here.
                    composer.startReplaceGroup(763875609)
                    val scope = placeholderText as CoroutineScope
                    val changedInstance = composer.changedInstance(scope)
                    val function = onValueChange as Function1<Any?, Unit>
                    // The first item's click callback is rebuilt when the scope, function or
                    // function1 changes, or on first composition. It differs from the second
                    // item's only by the last argument, 0 here and 1 below.
                    val flag = changedInstance or composer.changedInstance(function)
                    val function1 = view as Function1<Any?, Unit>
                    val flag1 = flag or composer.changed(function1)
                    var rememberedValue1 = composer.rememberedValue()
                    if (flag1 || rememberedValue1 === empty) {
                        rememberedValue1 =
                            `NavigationDrawerKt$NavigationDrawerSheetContent$1$1$$ExternalSyntheticLambda0`(
                                scope,
                                function,
                                function1,
                                0
                            )
                        composer.updateRememberedValue(rememberedValue1)
                    }
                    val function2 = rememberedValue1 as Function0<Unit>
                    composer.end(false)
                    // First item, with label lambda_2, icon lambda_3, its selection flag and the
                    // remembered click handler.
                    NavigationDrawerKt.NavigationDrawerItem(
                        lambda2,
                        areEqual,
                        function2,
                        null,
                        `ComposableSingletons$NavigationDrawerKt`.lambda_3,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        24582
                    )
                    val areEqual1 = route == "download_history"
                    val lambda4 = `ComposableSingletons$NavigationDrawerKt`.lambda_4
                    // A separate replace group key keeps the second item's remembered callback in
                    // its own slot.
                    composer.startReplaceGroup(763890198)
                    // The change check is repeated for the second callback, so each item refreshes
                    // its own handler independently.
                    val flag2 = composer.changedInstance(scope) or composer.changedInstance(function) or
                        composer.changed(function1)
                    var rememberedValue2 = composer.rememberedValue()
                    if (flag2 || rememberedValue2 === empty) {
                        rememberedValue2 =
                            `NavigationDrawerKt$NavigationDrawerSheetContent$1$1$$ExternalSyntheticLambda0`(
                                scope,
                                function,
                                function1,
                                1
                            )
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val function3 = rememberedValue2 as Function0<Unit>
                    composer.end(false)
                    // Second item, with label lambda_4 and icon lambda_5.
                    NavigationDrawerKt.NavigationDrawerItem(
                        lambda4,
                        areEqual1,
                        function3,
                        null,
                        `ComposableSingletons$NavigationDrawerKt`.lambda_5,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        24582
                    )
                }
                return
            }

            5 -> {
                val composer = composerArg as ComposerImpl
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box grows to at most 450 dp tall, so a longer list scrolls inside that
                    // limit.
                    val modifier = SizeKt.`heightIn_VpY3zN4$default`(modifier1, 0f, 450f, 1)
                    // TopStart box with false passed to the cached policy.
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val function = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxMeasurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(
                        composer,
                        currentCompositionLocalMap,
                        `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    )
                    val function9 = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function9
                        )
                    }
                    Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    val boxScopeInstance = BoxScopeInstance.INSTANCE
                    // Divider pinned to the top center of the box, drawn before the list.
                    DividerKt.HorizontalDivider_9IZ8Weo(
                        boxScopeInstance.align(modifier1, `Alignment$Companion`.TopCenter),
                        0f,
                        0L,
                        composer,
                        0,
                        6
                    )
                    // The replace group brackets the remembered list content builder.
                    composer.startReplaceGroup(1972309836)
                    val mutableState = placeholderText as MutableState<*>
                    val changed1 = composer.changed(mutableState)
                    val intState = onValueChange as ParcelableSnapshotMutableIntState
                    val flag1 = changed1 or composer.changed(intState)
                    val function3 = view as Function0<Any?>
                    // The content builder captures the mutable state, int state and callback, and
                    // is rebuilt when any of them changes or the slot is empty.
                    val flag = flag1 or composer.changed(function3)
                    var function11 = composer.rememberedValue()
                    if (flag || function11 === empty) {
                        function11 = `AppBarKt$$ExternalSyntheticLambda7`(mutableState, intState, function3, 20)
                        composer.updateRememberedValue(function11)
                    }
                    val function1 = function11 as Function1<Any?, Unit>
                    composer.end(false)
                    // LazyColumn driven by the LazyListState held in text, so the caller owns the
                    // scroll position. Only the state and content builder are set.
                    LazyDslKt.LazyColumn(
                        null,
                        text as LazyListState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        function1,
                        composer,
                        0,
                        0x1fd
                    )
                    // Second divider at the bottom center. It is drawn after the list, so it sits
                    // on top wherever they overlap.
                    DividerKt.HorizontalDivider_9IZ8Weo(
                        boxScopeInstance.align(modifier1, `Alignment$Companion`.BottomCenter),
                        0f,
                        0L,
                        composer,
                        0,
                        6
                    )
                    // Closes the box.
                    composer.end(true)
                }
                return
            }

            else -> {
                val composer = composerArg as ComposerImpl
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer row padded 20 dp horizontally and 16 dp vertically.
                    val padding = PaddingKt.padding_VpY3zN4(modifier1, 20f, 16f)
                    val centerVertically = `Alignment$Companion`.CenterVertically
                    val start = Arrangement.Start
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 0x30)
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, padding)
                    val function = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function)
                    } else {
                        composer.useNode()
                    }
                    // These setter functions are read once and reused for all three nested nodes
                    // below.
                    val function9 = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, rowMeasurePolicy, function9)
                    val function10 = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, currentCompositionLocalMap, function10)
                    val function11 = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function11
                        )
                    }
                    val function12 = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, materializedModifier, function12)
                    // The weight is again fixed at 1, so the column takes the width left beside
                    // the actions.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weighted column with a minimum height of 48 dp.
                    val modifier3 = SizeKt.`heightIn_VpY3zN4$default`(
                        LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                        48f,
                        0f,
                        2
                    )
                    // The column stacks the title row above the description, aligned to the start.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        `Alignment$Companion`.Start,
                        composer,
                        0
                    )
                    // The second node nests inside the outer row and repeats the full node
                    // sequence with its own hash and locals.
                    val currentCompositeKeyHash1 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalScope()
                    val materializedModifier1 = ComposedModifierKt.materializeModifier(composer, modifier3)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, function9)
                    Updater.set_impl(composer, currentCompositionLocalMap1, function10)
                    // Same hash-write rule, using this node's own hash.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash1) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash1,
                            composer,
                            currentCompositeKeyHash1,
                            function11
                        )
                    }
                    Updater.set_impl(composer, materializedModifier1, function12)
                    // The inner row holds the leading icon, a gap and the title, centered
                    // vertically.
                    val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(start, centerVertically, composer, 0x30)
                    val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalScope()
                    val materializedModifier2 = ComposedModifierKt.materializeModifier(composer, modifier1)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowMeasurePolicy2, function9)
                    Updater.set_impl(composer, currentCompositionLocalMap2, function10)
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                        `Anchor$$ExternalSyntheticOutline0`.m(
                            currentCompositeKeyHash2,
                            composer,
                            currentCompositeKeyHash2,
                            function11
                        )
                    }
                    Updater.set_impl(composer, materializedModifier2, function12)
                    // The leading icon is optional. When view is null nothing is composed, but the
                    // replace group still opens and closes, so slot positions stay stable.
                    composer.startReplaceGroup(-82485481)
                    val leadingIcon = view as Function2<Any?, Any?, Any?>?
                    leadingIcon?.invoke(composer, 0)
                    composer.end(false)
                    // 12 dp gap between icon and title. It is present even when the icon is
                    // absent.
                    SpacerKt.Spacer(composer, SizeKt.width_3ABfNKs(modifier1, 12f))
                    val localTypography = TypographyKt.LocalTypography
                    // Title styled with titleMedium from LocalTypography.
                    val titleMedium = (composer.consume(localTypography) as Typography).titleMedium
                    TextKt.Text_Nvy7gAk(
                        placeholderText as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleMedium,
                        composer,
                        0,
                        0,
                        0x1fffe
                    )
                    // Closes the inner row, so the description is placed below it in the column.
                    composer.end(true)
                    val bodySmall = (composer.consume(localTypography) as Typography).bodySmall
                    // The description is indented 32 dp on the start side only and styled with
                    // bodySmall.
                    val paddingModifier = PaddingKt.`padding_qDBjuR0$default`(modifier1, 32f, 0f, 0f, 0f, 14)
                    TextKt.Text_Nvy7gAk(
                        text as String,
                        paddingModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        2,
                        2,
                        null,
                        bodySmall,
                        composer,
                        48,
                        221568,
                        77820
                    )
                    // Closes the column, so the actions that follow land in the outer row to its
                    // end.
                    composer.end(true)
                    // Actions are optional like the leading icon, and have their own replace
                    // group.
                    composer.startReplaceGroup(-1589172519)
                    val actions = onValueChange as Function2<Any?, Any?, Any?>?
                    actions?.invoke(composer, 0)
                    composer.end(false)
                    // Closes the outer row, matching the first startReusableNode of this branch.
                    // Three starts are matched by three end(true) calls.
                    composer.end(true)
                }
                return
            }
        }
    }
}
