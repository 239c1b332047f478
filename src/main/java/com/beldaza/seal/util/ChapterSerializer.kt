@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
/*
 * Converts Chapter objects to and from a structured format such as JSON, mapping title, startTime
 * and endTime to the keys "title", "start_time" and "end_time", each nullable and optional. The
 * descriptor fixes the element order 0 to 2, and childSerializers, deserialize and serialize all
 * index by that order. Decoding fills locals in whatever key order the input uses and records
 * which keys were seen in a bitmask passed to the Chapter constructor. Encoding writes a field
 * only when it is non-null or the format asks for defaults.
 */
package com.beldaza.seal.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ChapterSerializer : GeneratedSerializer<Chapter> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor's element indices: 0 is the title string, 1 and 2 are
        // the two times as doubles, and all three accept null.
        return arrayOf(StringSerializer.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable)
    }

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.beldaza.seal.util.Chapter",
            this,
            3).apply {
            // The true flag marks each element optional, so input that lacks any of these keys
            // still decodes.
            addElement("title", true)
            addElement("start_time", true)
            addElement("end_time", true)
        }

    override fun deserialize(decoder: Decoder): Chapter {
        val descriptor = descriptor
        val cStructure = decoder.beginStructure(descriptor)
        var title: String? = null
        var stopflag = true
        // Bitmask of keys seen: 1 for title, 2 for start_time, 4 for end_time. For example, input
        // holding only start_time and end_time yields 2 or 4 = 6.
        var seenMask = 0
        var starttime: Double? = null
        var endtime: Double? = null
        while (stopflag) {
            var inputIndex = cStructure.decodeElementIndex(descriptor)
            // An index of -1 means the structure has no more elements, which ends the loop.
            if (inputIndex == -1) {
                stopflag = false
            } else if (inputIndex == 0) {
                // A repeated key overwrites the earlier value, because each branch simply
                // reassigns its local.
                title =
                    cStructure.decodeNullableSerializableElement(descriptor,
                        0,
                        StringSerializer,
                        title)
                seenMask = seenMask or 1
            } else if (inputIndex == 1) {
                starttime = cStructure.decodeNullableSerializableElement(descriptor,
                    1,
                    DoubleSerializer,
                    starttime)
                seenMask = seenMask or 2
            } else if (inputIndex == 2) {
                endtime = cStructure.decodeNullableSerializableElement(descriptor,
                    2,
                    DoubleSerializer,
                    endtime)
                seenMask = seenMask or 4
            } else
                throw UnknownFieldException(inputIndex)
        }
        cStructure.endStructure(descriptor)
        // Keys absent from the input leave their local null, so Chapter receives null for them
        // together with the mask.
        return Chapter(seenMask, title, starttime, endtime)
    }

    override fun serialize(encoder: Encoder, value: Chapter) {
        val descriptor = descriptor
        val cComposite = encoder.beginStructure(descriptor)
        val title = value.title
        // A null field is left out of the output unless the format requests defaults, while a
        // non-null one is always written; the same rule applies to both times below.
        if (cComposite.shouldEncodeElementDefault(descriptor, 0) || title != null)
            cComposite.encodeNullableSerializableElement(descriptor,
                0,
                StringSerializer,
                title)
        val starttime = value.startTime
        if (cComposite.shouldEncodeElementDefault(descriptor, 1) || starttime != null)
            cComposite.encodeNullableSerializableElement(descriptor,
                1,
                DoubleSerializer,
                starttime)
        val endtime = value.endTime
        if (cComposite.shouldEncodeElementDefault(descriptor, 2) || endtime != null)
            cComposite.encodeNullableSerializableElement(descriptor,
                2,
                DoubleSerializer,
                endtime)
        cComposite.endStructure(descriptor)
    }

}
