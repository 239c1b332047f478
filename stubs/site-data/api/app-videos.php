{
  "categories": [
    {"id": 1, "name": "دروس", "parentId": null},
    {"id": 2, "name": "محاضرات", "parentId": null},
    {"id": 3, "name": "دروس القرآن", "parentId": 1}
  ],
  "videos": [
    {"id": 1, "youtubeId": "v1", "title": "Quran Lesson 1: أحكام النون الساكنة", "description": "درس في التجويد للمبتدئين", "thumbnailUrl": "{{BASE}}/media/v1.jpg", "publishedAt": "2024-01-10", "durationText": "0:02", "viewsCount": "1200", "categoryIds": [3], "youtubeUrl": "{{BASE}}/media/v1.mp4"},
    {"id": 2, "youtubeId": "v2", "title": "درس في الفقه: الطهارة", "description": "Fiqh basics - شرح مبسط لأحكام الطهارة", "thumbnailUrl": "{{BASE}}/media/v2.jpg", "publishedAt": "2024-02-05", "durationText": "0:02", "viewsCount": "850", "categoryIds": [1], "youtubeUrl": "{{BASE}}/media/v2.mp4"},
    {"id": 3, "youtubeId": "v3", "title": "محاضرة عن السيرة النبوية", "description": "محاضرة عامة في السيرة", "thumbnailUrl": "{{BASE}}/media/v3.jpg", "publishedAt": "2024-03-01", "durationText": "0:02", "viewsCount": "430", "categoryIds": [2], "youtubeUrl": "{{BASE}}/media/v3.mp4"},
    {"id": 4, "youtubeId": "v4", "title": "Lecture: التاريخ الإسلامي", "description": "محاضرة مطولة في التاريخ", "thumbnailUrl": "{{BASE}}/media/v4.jpg", "publishedAt": "2024-03-20", "durationText": "0:04", "viewsCount": "2100", "categoryIds": [2], "youtubeUrl": "{{BASE}}/media/v4.mp4"},
    {"id": 5, "youtubeId": "v5", "title": "مراجعة الدرس الثاني", "description": "quran lesson review - مراجعة وتمارين", "thumbnailUrl": "{{BASE}}/media/v5.jpg", "publishedAt": "2024-04-02", "durationText": "0:02", "viewsCount": "95", "categoryIds": [1, 3], "youtubeUrl": "{{BASE}}/media/v5.mp4"}
  ]
}
