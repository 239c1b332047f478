/*
 * Defines a fixed set of Compose content lambdas, each drawing one constant Arabic text label,
 * held once in this object rather than rebuilt on each composition. Each lambda_N field wraps a
 * shared Lambda1 or Lambda5 instance in a ComposableLambdaImpl with a fixed integer key. Lambda1
 * receives a composer and change flags. Lambda5 also receives a RowScope, which it passes through
 * to its label methods. A call enters through invoke, which casts the raw arguments and dispatches
 * on classId to one private method; that method either skips its group or emits a single Text.
 */
package com.beldaza.seal.ui.page.sitelibrary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletons {
    object SiteLibraryPageKt {
        /**
         * Each field pairs a fixed integer key with one shared label instance and passes false as
         * the third argument. The fields lambda_1 to lambda_4 hold Lambda1 ids 0 to 3, in order.
         */
        val lambda_1 = ComposableLambdaImpl(-2095529042, Lambda1.INSTANCE, false)
        val lambda_2 = ComposableLambdaImpl(1298996843, Lambda1.INSTANCE1, false)
        val lambda_3 = ComposableLambdaImpl(672297060, Lambda1.INSTANCE2, false)
        val lambda_4 = ComposableLambdaImpl(681267071, Lambda1.INSTANCE3, false)
        /**
         * From here on the fields wrap Lambda5 instances, but not in id order. lambda_5 holds id
         * 0, lambda_6 to lambda_9 hold ids 8 to 11, and lambda_10 to lambda_16 hold ids 1 to 7.
         * For example, lambda_6 resolves to INSTANCE8, whose id 8 selects playDownloaded.
         */
        val lambda_5 = ComposableLambdaImpl(-264732673, Lambda5.INSTANCE, false)
        val lambda_6 = ComposableLambdaImpl(-1094006979, Lambda5.INSTANCE8, false)
        val lambda_7 = ComposableLambdaImpl(1760628150, Lambda5.INSTANCE9, false)
        val lambda_8 = ComposableLambdaImpl(-26529596, Lambda5.INSTANCE10, false)
        val lambda_9 = ComposableLambdaImpl(434891661, Lambda5.INSTANCE11, false)
        val lambda_10 = ComposableLambdaImpl(1136373612, Lambda5.INSTANCE1, false)
        val lambda_11 = ComposableLambdaImpl(-437016982, Lambda5.INSTANCE2, false)
        val lambda_12 = ComposableLambdaImpl(1837528576, Lambda5.INSTANCE3, false)
        val lambda_13 = ComposableLambdaImpl(-1624929873, Lambda5.INSTANCE4, false)
        val lambda_14 = ComposableLambdaImpl(-118644051, Lambda5.INSTANCE5, false)
        val lambda_15 = ComposableLambdaImpl(-1223374433, Lambda5.INSTANCE6, false)
        val lambda_16 = ComposableLambdaImpl(-157882774, Lambda5.INSTANCE7, false)

        // Shared implementation of the parameterless text lambdas; classId selects which one.
        class Lambda1(private val classId: Int) : Function2<Any?, Any?, Any?> {
            // Casts composer to ComposerImpl and changed to Number and then Int; arguments of any
            // other type throw ClassCastException before anything is drawn. Id 0 selects title, 1
            // searchHint and 2 all; every other id, negatives included, falls through to
            // allInCategory.
            override fun invoke(composer: Any?, changed: Any?): Any {
                when (classId) {
                    0 -> title(composer as ComposerImpl, (changed as Number).toInt())
                    1 -> searchHint(composer as ComposerImpl, (changed as Number).toInt())
                    2 -> all(composer as ComposerImpl, (changed as Number).toInt())
                    else -> allInCategory(composer as ComposerImpl, (changed as Number).toInt())
                }
                // Unit is returned whichever label ran, because Function2 declares an Any result.
                return Unit
            }

            // This is the only label in the object that sets a FontWeight, here Bold.
            private fun title(composer: ComposerImpl, changed: Int) {
                // Skip recomposition when nothing changed
                if (((changed and 3) == 2) && composer.skipping) {
                    // With changed = 2, changed and 3 gives 2, so a skipping composer jumps past
                    // the group and no Text is emitted. With changed = 0 or 1 the test fails, so
                    // the Text is drawn even when the composer is skipping.
                    composer.skipToGroupEnd()
                } else {
                    Text("مكتبة الفيديو للعروة الوثقى", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
                }
            }

            // Emits one plain Text with a fixed string, under the same skip test as title.
            private fun searchHint(composer: ComposerImpl, changed: Int) {
                if (((changed and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("ابحث عن فيديو...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            // Emits one plain Text with a fixed string, under the same skip test as title.
            private fun all(composer: ComposerImpl, changed: Int) {
                if (((changed and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("الكل", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            // Emits one plain Text with a fixed string and is reached by every Lambda1 id other
            // than 0, 1 and 2.
            private fun allInCategory(composer: ComposerImpl, changed: Int) {
                if (((changed and 3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("الكل في القسم", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            // Holds one shared instance per id, 0 to 3. The lambda_1 to lambda_4 fields reuse
            // these instances instead of allocating new ones.
            companion object {
                val INSTANCE = Lambda1(0)
                val INSTANCE1 = Lambda1(1)
                val INSTANCE2 = Lambda1(2)
                val INSTANCE3 = Lambda1(3)
            }
        }

        // Shared implementation of the button label lambdas; classId selects which one.
        class Lambda5(private val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
            /**
             * Casts scope to RowScope, composer to ComposerImpl and changed to Number and then Int.
             * Several ids share a label: 1 and 4 draw watch; 3, 6 and 8 draw playDownloaded; 9 and
             * 10 draw stopLoading. Any id outside 0 to 10 draws preparing.
             */
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
                when (classId) {
                    0 -> retry(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    1 -> watch(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    2 -> redownload(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    3 -> playDownloaded(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    4 -> watch(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    5 -> download(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    6 -> playDownloaded(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    7 -> downloaded(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    8 -> playDownloaded(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    9 -> stopLoading(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    10 -> stopLoading(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                    else -> preparing(scope as RowScope, composer as ComposerImpl, (changed as Number).toInt())
                }
                // Unit is returned whichever label ran, because Function3 declares an Any result.
                return Unit
            }

            /**
             * This skip test masks with 17 rather than 3. With changed = 16, changed and 17 gives
             * 16, so a skipping composer skips the group. With changed = 17 the result is 17, so
             * the Text is drawn.
             */
            private fun retry(scope: RowScope, composer: ComposerImpl, changed: Int) {
                // Skip recomposition when nothing changed
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("إعادة المحاولة", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Reached from both id 1 and id 4.
             */
            private fun watch(scope: RowScope, composer: ComposerImpl, changed: Int) {
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("مشاهدة", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Reached only from id 2.
             */
            private fun redownload(scope: RowScope, composer: ComposerImpl, changed: Int) {
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("إعادة التنزيل", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Reached from ids 3, 6 and 8.
             */
            private fun playDownloaded(scope: RowScope, composer: ComposerImpl, changed: Int) {
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("تشغيل الفيديو المحمّل", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Reached only from id 5.
             */
            private fun download(scope: RowScope, composer: ComposerImpl, changed: Int) {
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("تنزيل", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Reached only from id 7.
             */
            private fun downloaded(scope: RowScope, composer: ComposerImpl, changed: Int) {
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("تم التنزيل", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Reached from both id 9 and id 10.
             */
            private fun stopLoading(scope: RowScope, composer: ComposerImpl, changed: Int) {
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("إيقاف التحميل", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Reached through the else branch, so id 11 and any id outside 0 to 10 land here.
             */
            private fun preparing(scope: RowScope, composer: ComposerImpl, changed: Int) {
                if (((changed and 17) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text("جارِ التحضير...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            }

            /**
             * Holds twelve instances with ids 0 to 11. Each name's suffix matches its id, except
             * INSTANCE, which holds id 0.
             */
            companion object {
                val INSTANCE1 = Lambda5(1)
                val INSTANCE2 = Lambda5(2)
                val INSTANCE3 = Lambda5(3)
                val INSTANCE4 = Lambda5(4)
                val INSTANCE5 = Lambda5(5)
                val INSTANCE6 = Lambda5(6)
                val INSTANCE7 = Lambda5(7)
                val INSTANCE = Lambda5(0)
                val INSTANCE8 = Lambda5(8)
                val INSTANCE9 = Lambda5(9)
                val INSTANCE10 = Lambda5(10)
                val INSTANCE11 = Lambda5(11)
            }
        }
    }
}
