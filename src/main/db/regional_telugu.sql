-- Builds the calendar DB asset (generated sample data, not astronomically exact). Rebuild from the repo root:
-- rm -f src/main/assets/regional_telugu && sqlite3 src/main/assets/regional_telugu < src/main/db/regional_telugu.sql
PRAGMA user_version=3;
CREATE TABLE android_metadata(locale TEXT);
INSERT INTO android_metadata VALUES('en_US');
-- lookup lists: k = list, i = index from 0
CREATE TEMP TABLE l(k,i,t,PRIMARY KEY(k,i));
WITH RECURSIVE s(k,i,t,r) AS (SELECT column1,-1,'',column2||'|' FROM (VALUES
('mo','జనవరి|ఫిబ్రవరి|మార్చి|ఏప్రిల్|మే|జూన్|'||char(0x0c1c,0x0c42,0x0c32,0x0c46,0x0c56)||'|ఆగస్టు|సెప్టెంబర్|అక్టోబర్|నవంబర్|డిసెంబర్'),
('wd','ఆదివారము|సోమవారము|మంగళవారము|బుధవారము|గురువారము|శుక్రవారము|శనివారము'),
('fa','|||చవితి||షష్ఠి||అష్టమి|నవమి||ఏకాదశి||ప్రదోష||పౌర్ణమి||||సంకటహర చతుర్థి||||అష్టమి|నవమి||ఏకాదశి||ప్రదోష|శివరాత్రి|అమావాస్య'),
('ti','పాడ్యమి|విదియ|తదియ|చవితి|పంచమి|షష్ఠి|సప్తమి|అష్టమి|నవమి|దశమి|ఏకాదశి|ద్వాదశి|త్రయోదశి|చతుర్దశి|పౌర్ణమి|అమావాస్య'),
('tm','చైత్రము|వైశాఖము|జ్యేష్ఠము|ఆషాఢము|శ్రావణము|భాద్రపదము|ఆశ్వయుజము|కార్తీకము|మార్గశిరము|పుష్యము|మాఘము|ఫాల్గుణము'),
('ru','వసంత ఋతువు|గ్రీష్మ ఋతువు|వర్ష ఋతువు|శరదృతువు|హేమంత ఋతువు|శిశిర ఋతువు'),
('yp','ప్లవ|శుభకృత్|శోభకృత్|క్రోధి|విశ్వావసు|పరాభవ|ప్లవంగ'),
('ka','బవ|బాలవ|కౌలవ|తైతుల|గరజి|వణిజ|భద్ర'),
('yo','విష్కంభ|ప్రీతి|ఆయుష్మాన్|సౌభాగ్య|శోభన|అతిగండ|సుకర్మ|ధృతి|శూల|గండ|వృద్ధి|ధ్రువ|వ్యాఘాత|హర్షణ|వజ్ర|సిద్ధి|వ్యతీపాత|వరీయాన్|పరిఘ|శివ|సిద్ధ|సాధ్య|శుభ|శుక్ల|బ్రహ్మ|ఐంద్ర|వైధృతి'),
('fe','సంక్రాంతి|మహా శివరాత్రి|హోలీ|ఉగాది|శ్రీరామ నవమి|అక్షయ తృతీయ|బోనాలు|రాఖీ పౌర్ణమి|వినాయక చవితి|దసరా|దీపావళి|కార్తీక పౌర్ణమి'),
('mr','గురుపూజ|పితృ తర్పణం|దాన దినం|పుణ్య దినం'),
('go','ఉద్యోగం|అమృతం|రోగం|లాభం|ధనం|సుఖం|శోకం|కలహం'),
('ho','సూర్య|శుక్ర|బుధ|చంద్ర|శని|గురు|కుజ'),
('sm','వాహనం|ఆస్తి|గృహ ప్రవేశం|వివాహం'),
('st','అశ్విని|భరణి|కృత్తిక|రోహిణి|మృగశిర|ఆరుద్ర|పునర్వసు|పుష్యమి|ఆశ్లేష|మఖ|పూర్వ ఫల్గుణి|ఉత్తర ఫల్గుణి|హస్త|చిత్త|స్వాతి|విశాఖ|అనూరాధ|జ్యేష్టా|మూల|పూర్వాషాఢ|ఉత్తరాషాఢ|శ్రవణా|ధనిష్ఠ|శతభిష|పూర్వాభాద్ర|ఉత్తరాభాద్ర|రేవతి'),
('tl','చు,చే,చో,లా|లీ,లూ,లే,లో|అ,ఇ,ఉ,ఎ|ఒ,వ,వి,వు|వే,వో,క,కి|కు,ఘ,ఙ,ఛ|కే,కో,హ,హి|హు,హే,హో,డ|డి,డు,డే,డో|మ,మి,ము,మే|మో,ట,టి,టు|టే,టో,ప,పి|పు,ష,ణ,ఠ|పే,పో,ర,రి|రు,రే,రో,తా|తి,తు,తే,తో|న,ని,ను,నే|నో,య,యి,యు|యే,యో,భ,భి|భు,ధ,ఫ,ఢ|భే,భో,జ,జి|ఖి,ఖు,ఖే,ఖో|గ,గి,గు,గే|గో,స,సి,సు|సే,సో,ద,ది|దు,థ,ఝ,ఞ|దే,దో,చ,చి'),
('el','Chu,Che,Cho,La|Li,Lu,Le,Lo|A,I,U,E|O,Va,Vi,Vu|Ve,Vo,Ka,Ki|Ku,Gha,Nga,Chha|Ke,Ko,Ha,Hi|Hu,He,Ho,Da|Di,Du,De,Do|Ma,Mi,Mu,Me|Mo,Ta,Ti,Tu|Te,To,Pa,Pi|Pu,Sha,Na,Tha|Pe,Po,Ra,Ri|Ru,Re,Ro,Ta|Ti,Tu,Te,To|Na,Ni,Nu,Ne|No,Ya,Yi,Yu|Ye,Yo,Bha,Bhi|Bhu,Dha,Pha,Dha|Bhe,Bho,Ja,Ji|Khi,Khu,Khe,Kho|Ga,Gi,Gu,Ge|Go,Sa,Si,Su|Se,So,Da,Di|Du,Tha,Jha,Nya|De,Do,Cha,Chi'))
UNION ALL SELECT k,i+1,substr(r,1,instr(r,'|')-1),substr(r,instr(r,'|')+1) FROM s WHERE r<>'')
INSERT INTO l SELECT k,i,t FROM s WHERE i>=0;
-- one row per day; n = days since J2000, z = days in month, e = day shifted so every month ends on day 30
CREATE TEMP TABLE x AS SELECT *,iif(d>15 AND z<30,d+30-z,d) e,(m+8)%12 t,480+(w*37+d*3)%190 u,n*97%1380 b,n*173%1380 v,
 (cast(194+n*13.1764 AS INT)%360)*27/360 q FROM (
 WITH RECURSIVE c(j) AS (SELECT julianday('2022-01-01') UNION ALL SELECT j+1 FROM c WHERE j<julianday('2027-12-31'))
 SELECT j,0+strftime('%d',j) d,0+strftime('%m',j) m,strftime('%Y',j) y,0+strftime('%w',j) w,0+strftime('%j',j) yd,
  cast(j-2451545 AS INT) n,0+strftime('%d',j,'start of month','+1 month','-1 day') z FROM c);
CREATE TABLE regional_main(date TEXT,day TEXT,eng_masam TEXT,year TEXT,varamu TEXT,year_peru TEXT,telugu_masam TEXT,
 ruthulu TEXT,ayanam TEXT,paksham TEXT,tidulu TEXT,nakshatralu TEXT,karnam TEXT,yoham TEXT,dur_muhurtham TEXT,abhijit TEXT,
 amritkaal TEXT,varjyamu TEXT,sunrise TEXT,sunset TEXT,pandugalu TEXT,Holidays TEXT,mukhya_roju TEXT,fasting_date TEXT,fasting_time TEXT);
INSERT INTO regional_main SELECT d||'/'||m||'/'||y,d,(SELECT t FROM l WHERE k='mo' AND i=m-1),y,
 (SELECT t FROM l WHERE k='wd' AND i=w),(SELECT t FROM l WHERE k='yp' AND i=y-2022+(m>3))||' నామ సంవత్సరం',
 (SELECT t FROM l WHERE k='tm' AND i=x.t),(SELECT t FROM l WHERE k='ru' AND i=x.t/2),
 iif(m*100+d BETWEEN 114 AND 715,'ఉత్తరాయణం','దక్షిణాయనం'),iif(e<16,'శుక్ల పక్షం','కృష్ణ పక్షం'),
 printf('నేడు %s %02d:%02d వరకు',(SELECT t FROM l WHERE k='ti' AND i=iif(e>29,15,(e-1)%15)),b/60,b%60),
 (SELECT t FROM l WHERE k='st' AND i=q),(SELECT t FROM l WHERE k='ka' AND i=n%7),(SELECT t FROM l WHERE k='yo' AND i=n%27),
 printf('%02d:%02d నుండి %02d:%02d వరకు',u/60,u%60,(u+48)/60,(u+48)%60),
 iif(w=3,'-',printf('11:%02d నుండి 12:%02d వరకు',40+d%12,28+d%12)),
 iif(n%4=0,'-',printf('%02d:%02d నుండి %02d:%02d వరకు',b/60,b%60,(b+90)/60%24,(b+90)%60)),
 printf('%02d:%02d నుండి %02d:%02d వరకు',v/60,v%60,(v+90)/60%24,(v+90)%60),
 printf('%d:%02d ',(340+72*abs(yd-172)/183)/60,(340+72*abs(yd-172)/183)%60),
 printf('%d:%02d ',(1133-73*abs(yd-185)/183)/60-12,(1133-73*abs(yd-185)/183)%60),
 iif(d IN(5,14,22),(SELECT t FROM l WHERE k='fe' AND i=(m+d)%12),'-'),iif(d=14,(SELECT t FROM l WHERE k='fe' AND i=(m+2)%12),'-'),
 iif(d IN(10,25),(SELECT t FROM l WHERE k='mr' AND i=(m+d)%4),'-'),f,
 iif(f='-','-',printf('%02d:%02d నుండి మరుసటి రోజు %02d:%02d వరకు',v/60,v%60,(v+60)/60%24,(v+60)%60))
FROM (SELECT *,coalesce(nullif((SELECT t FROM l WHERE k='fa' AND i=e-1),''),'-') f FROM x) x ORDER BY j;
-- houses 1..12 from Mesha: grahas by mean daily motion (sidereal, approximate); extra = moon's star
CREATE TABLE rasi_chakaram(date TEXT,h1 TEXT,h2 TEXT,h3 TEXT,h4 TEXT,h5 TEXT,h6 TEXT,h7 TEXT,h8 TEXT,h9 TEXT,h10 TEXT,h11 TEXT,h12 TEXT,extra TEXT);
WITH p(a,o,s) AS (VALUES('ర',256,0.98565),('చం',194,13.1764),('కు',331,0.52403),('బు',271,0.98565),('గు',10,0.08309),
 ('శు',231,0.98565),('శ',26,0.03346),('రా',101,-0.05295),('కే',281,-0.05295)),
g AS (SELECT j,d||'/'||m||'/'||y dt,q,a,(cast(o+n*s AS INT)%360+360)%360/30+1 h FROM x,p)
INSERT INTO rasi_chakaram SELECT dt,coalesce(group_concat(iif(h=1,a,NULL)),'-'),coalesce(group_concat(iif(h=2,a,NULL)),'-'),
 coalesce(group_concat(iif(h=3,a,NULL)),'-'),coalesce(group_concat(iif(h=4,a,NULL)),'-'),coalesce(group_concat(iif(h=5,a,NULL)),'-'),
 coalesce(group_concat(iif(h=6,a,NULL)),'-'),coalesce(group_concat(iif(h=7,a,NULL)),'-'),coalesce(group_concat(iif(h=8,a,NULL)),'-'),
 coalesce(group_concat(iif(h=9,a,NULL)),'-'),coalesce(group_concat(iif(h=10,a,NULL)),'-'),coalesce(group_concat(iif(h=11,a,NULL)),'-'),
 coalesce(group_concat(iif(h=12,a,NULL)),'-'),(SELECT t FROM l WHERE k='st' AND i=q)||' నక్షత్రం' FROM g GROUP BY j ORDER BY j;
-- Gowri panchangam (8 slots of 90 min) and hora (12 slots of 60 min) from 6:00, day and night rows share a samayam
CREATE TEMP TABLE o AS WITH RECURSIVE c(i) AS (SELECT 0 UNION ALL SELECT i+1 FROM c WHERE i<11)
 SELECT i,column1 kk,column2 r FROM c,(VALUES('ఉదయం',0),('రాత్రి',1));
CREATE TABLE panchangam(varamu TEXT,samayam TEXT,kalamu TEXT,content TEXT);
INSERT INTO panchangam SELECT w.t,printf('%d:%02d - %d:%02d',(o.i*3/2+17)%12+1,o.i%2*30,(o.i*3/2+18+o.i%2)%12+1,(o.i+1)%2*30),kk,
 (SELECT t FROM l WHERE k='go' AND i=(o.i+2*w.i+4*r)%8) FROM l w,o WHERE w.k='wd' AND o.i<8 ORDER BY w.i,r,o.i;
CREATE TABLE ora_table(varamu TEXT,samayam TEXT,kalamu TEXT,yoham TEXT);
INSERT INTO ora_table SELECT w.t,printf('%d:00 - %d:00',(o.i+5)%12+1,(o.i+6)%12+1),kk,
 (SELECT t FROM l WHERE k='ho' AND i=(3*w.i+o.i+12*r)%7) FROM l w,o WHERE w.k='wd' ORDER BY w.i,r,o.i;
CREATE TABLE sisu_perlu(star TEXT,telugu_letter TEXT,english_letter TEXT);
INSERT INTO sisu_perlu SELECT a.t,b.t,c.t FROM l a JOIN l b ON b.k='tl' AND b.i=a.i JOIN l c ON c.k='el' AND c.i=a.i
 WHERE a.k='st' ORDER BY a.i;
CREATE TABLE suba_muhurth(date TEXT,event TEXT);
INSERT INTO suba_muhurth SELECT date,column1 FROM regional_main,(VALUES('vehicle',3),('vehicle',21),('Property',6),
 ('Property',17),('Graha',9),('Graha',25),('Marriage',12),('Marriage',27)) WHERE day=''||column2 ORDER BY regional_main.rowid;
CREATE TABLE subhamuhurtalu(date TEXT,eng_month TEXT,muhurtham TEXT);
INSERT INTO subhamuhurtalu SELECT date,eng_masam,printf('%s %02d:%02d',(SELECT t FROM l WHERE k='sm' AND i=r.rowid%4),7+r.rowid%5,r.rowid*7%60)
 FROM regional_main r WHERE day IN('7','18','26') ORDER BY r.rowid;
CREATE TABLE Proverb(id INTEGER PRIMARY KEY,proverb TEXT);
INSERT INTO Proverb(proverb) VALUES('ఆరోగ్యమే మహాభాగ్యం'),('కృషితో నాస్తి దుర్భిక్షం'),('అందని ద్రాక్ష పుల్లన'),
 ('పిట్ట కొంచెం కూత ఘనం'),('చేతులు కాలాక ఆకులు పట్టుకున్నట్టు');
CREATE TABLE vastu_tip(id INTEGER PRIMARY KEY,tip TEXT);
INSERT INTO vastu_tip(tip) VALUES('ఇంటి ప్రధాన ద్వారం తూర్పు వైపు ఉండటం మంచిది'),('వంటగది ఆగ్నేయ మూలలో ఉండాలి'),
 ('పూజ గది ఈశాన్యంలో ఉండాలి'),('పడకగది నైరుతి దిశలో ఉండాలి'),('ఈశాన్యం ఖాళీగా శుభ్రంగా ఉంచాలి');
CREATE TABLE riddles(id INTEGER PRIMARY KEY,question TEXT,answer TEXT);
INSERT INTO riddles(question,answer) VALUES('తోక లేని పిట్ట తొంభై ఆమడలు పోతుంది','ఉత్తరం'),
 ('కాళ్ళు లేవు కానీ నడుస్తుంది','గడియారం'),('అమ్మ అంటే కలుస్తాయి, నాన్న అంటే కలవవు','పెదవులు'),
 ('నీళ్ళలో పుట్టి నీళ్ళలో పెరిగి నీళ్ళు చూస్తే కరిగిపోతుంది','ఉప్పు');
